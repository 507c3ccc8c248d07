/*
 * Wraps one PhraseInfo in a public, mutable field that any holder can replace.
 */
package com.zenrilix.common.event;

import com.zenrilix.common.network.entiry.BasicResponse;

public class PhraseDataEvent {
    public BasicResponse.PhraseInfo phraseInfo;

    public PhraseDataEvent(BasicResponse.PhraseInfo phraseInfo) {
        this.phraseInfo = phraseInfo;
    }
}
