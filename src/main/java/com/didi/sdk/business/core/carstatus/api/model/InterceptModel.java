/*
 * Gson reads this Serializable model from a reply. currentStage is an index into stages, and both
 * getters that use it guard the index.
 */
package com.didi.sdk.business.core.carstatus.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A server intercept (a card the driver must go through): its type and its stages, one shown at a
 * time, each with a title, text and buttons.
 */
public class InterceptModel implements Serializable {
    /** A button of this action type asks for the face check. */
    public static final int ACTION_FACE_VERIFY = 1;

    @SerializedName("type")
    private int type;
    @SerializedName("current_stage")
    private int currentStage;
    @SerializedName("stages")
    private List<Stage> stages;

    public int getType() {
        return type;
    }

    /**
     * There is no range check here; an index outside stages makes getStage return null.
     */
    public void setCurrentStage(int currentStage) {
        this.currentStage = currentStage;
    }

    /** The stage after the current one; the last stage has none, so it stays. */
    public int getNextStage() {
        // Example: with 3 stages, current 0 gives 1 and current 2 gives 2, and with no stage list
        // the current index comes back unchanged. This only computes the index; moving on still
        // needs setCurrentStage.
        return stages != null && currentStage + 1 < stages.size() ? currentStage + 1 : currentStage;
    }

    /** The stage shown now, null when there is none. */
    public Stage getStage() {
        // A negative index, a missing list or an index past the end all give null, which
        // CommonCardManager treats as nothing to show.
        return stages != null && currentStage >= 0 && currentStage < stages.size() ? stages.get(currentStage) : null;
    }

    public static class Stage implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        @SerializedName("buttons")
        public List<Button> buttons;
    }

    public static class Button implements Serializable {
        @SerializedName("text")
        public String text;
        /**
         * A button with ACTION_FACE_VERIFY makes InterceptService run the face check.
         */
        @SerializedName("action_type")
        public int actionType;
        @SerializedName("url")
        public String url;
    }
}
