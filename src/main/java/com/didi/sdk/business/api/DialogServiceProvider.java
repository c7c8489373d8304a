package com.didi.sdk.business.api;

import androidx.fragment.app.Fragment;

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The dialog service's types: what a dialog shows, its buttons, and the factories that draw it. */
public interface DialogServiceProvider {
    /** Draws a dialog for a DialogInfo; one registered (SPI) replaces the plain dialog. */
    @ServiceProviderInterface
    interface DialogFactory {
        Fragment create(DialogInfo info);
    }

    final class DialogInfo {
        private final String title;
        private final String content;
        private final boolean cancelable;
        private final List<DialogButtonInfo> buttons;
        private final CustomView customView;

        private DialogInfo(Builder b) {
            title = b.title;
            content = b.content;
            cancelable = b.cancelable;
            buttons = Collections.unmodifiableList(new ArrayList<>(b.buttons));
            customView = b.customView;
        }

        public String getTitle() { return title; }
        public String getContent() { return content; }
        public boolean isCancelable() { return cancelable; }
        public List<DialogButtonInfo> getButtons() { return buttons; }
        public CustomView getCustomView() { return customView; }

        public static final class Builder {
            private String title;
            private String content;
            private boolean cancelable = true;
            private final List<DialogButtonInfo> buttons = new ArrayList<>();
            private CustomView customView;

            public Builder setTitle(String v) { title = v; return this; }
            public Builder setContent(String v) { content = v; return this; }
            public Builder setCancelable(boolean v) { cancelable = v; return this; }
            /** Adds a button; buttons show in the order added. */
            public Builder setButton(DialogButtonInfo b) { buttons.add(b); return this; }
            public Builder setCustomView(CustomView v) { customView = v; return this; }

            public DialogInfo build() {
                return new DialogInfo(this);
            }
        }

        /** A server-described view drawn inside the dialog. */
        public static final class CustomView {
            private final int viewType;
            private final String customViewData;

            public CustomView(int viewType, String customViewData) {
                this.viewType = viewType;
                this.customViewData = customViewData;
            }

            public int getViewType() { return viewType; }
            public String getCustomViewData() { return customViewData; }
        }

        public static final class DialogButtonInfo {
            private final String text;
            private final boolean autoDismiss;
            private final int type;

            private DialogButtonInfo(Builder b) {
                text = b.text;
                autoDismiss = b.autoDismiss;
                type = b.type;
            }

            public String getText() { return text; }
            public boolean isAutoDismiss() { return autoDismiss; }
            /** What the button does; handed back to the dialog's listener. */
            public int getType() { return type; }

            public static final class Builder {
                private String text;
                private boolean autoDismiss = true;
                private int type;

                public Builder setText(String v) { text = v; return this; }
                public Builder setAutoDismiss(boolean v) { autoDismiss = v; return this; }
                public Builder setType(int v) { type = v; return this; }

                public DialogButtonInfo build() {
                    return new DialogButtonInfo(this);
                }
            }
        }
    }
}
