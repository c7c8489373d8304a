/*
 * Lazily created process-wide singleton, built by the holder class on first getInstance, that
 * stores a list of TextContent items and phrase lists keyed by string and returns one entry chosen
 * at random. When nothing usable is stored, lookups return null for texts and EMPTY for phrases
 * instead of throwing.
 */
package com.didi.map.sdk.assistant;

import android.os.SystemClock;

import com.didi.map.sdk.assistant.net.bubble.TextContent;
import com.didi.sdk.util.collection.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PhraseManager {

    public static final String EMPTY = "";

    private List<TextContent> texts;

    private Map<String, List<String>> phraseMap = new HashMap<String, List<String>>();

    private PhraseManager() {
    }

    public static PhraseManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        static final PhraseManager instance = new PhraseManager();
    }

    public void setTexts(List<TextContent> texts) {
        this.texts = texts;
    }

    public TextContent randomText() {
        if (!CollectionUtil.isEmpty(texts)) {
            Random random = new Random();
            return texts.get(random.nextInt(texts.size()));
        }
        return null;
    }

    public void putPhrases(String key, List<String> phrases) {
        // Empty lists are not stored, so an existing entry for the key is kept and hasPhrases
        // stays false for a new key.
        if (!CollectionUtil.isEmpty(phrases)) {
            phraseMap.put(key, phrases);
        }
    }

    public String randomPhrase(String key) {
        if (!CollectionUtil.isEmpty(phraseMap)) {
            List<String> phrases = phraseMap.get(key);
            if (!CollectionUtil.isEmpty(phrases)) {
                Random random = new Random();
                return phrases.get(random.nextInt(phrases.size()));
            }
        }
        return EMPTY;
    }

    public String randomNavPhrase() {
        // Chooses by whether uptime in milliseconds is odd: 1001 gives the first phrase, 1000 the
        // second.
        return (SystemClock.uptimeMillis() % 2 == 1) ? "搜索天安门" : "导航到天安门";
    }

    public boolean hasPhrases(String key) {
        if (!CollectionUtil.isEmpty(phraseMap)) {
            return !CollectionUtil.isEmpty(phraseMap.get(key));
        }
        return false;
    }
}
