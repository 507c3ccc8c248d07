/*
 * Adapts CollaborationUiMapper's title parser to a (String?) -> String function and turns a null
 * title into an empty string before parsing.
 */
package com.zenrilix.doctorapp.ui.chat

import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper

internal object CollaborationPatientNameResolver : (String?) -> String {
    override fun invoke(title: String?): String {
        return CollaborationUiMapper.extractPatientNameFromConversationTitle(title.orEmpty())
    }
}
