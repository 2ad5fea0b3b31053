// Stand-in for the 7moor SDK's IMChatManager (library not served; an online chat service this
// machine cannot reach): it only records the last user parameters set.
package com.moor.imkf;

import org.json.JSONObject;

public final class IMChatManager {
    private static final IMChatManager INSTANCE = new IMChatManager();

    /** The userParams of the last setUserOtherParams call. */
    public JSONObject userParams;

    private IMChatManager() {
    }

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public void setUserOtherParams(String receiptId, JSONObject userParams, boolean flag,
                                   JSONObject toUserParams) {
        this.userParams = userParams;
    }
}
