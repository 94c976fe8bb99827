/*
 * A chat message record whose public fields and no-arg constructor let the database store it and
 * rebuild it by field name. The tests read these four names back as the stored keys.
 */
package com.selbelia.antecedentespenales.chat;

import androidx.annotation.Keep;

@Keep
public class ChatMessageModel {
    public String messageId;
    public String messageText;
    public String messageUser;
    /**
     * This field has no getter and is reached only as a public field.
     */
    public String messageTime;

    public ChatMessageModel(){}

    public ChatMessageModel(String messageId, String messageText, String messageUser, String messageTime) {
        this.messageId = messageId;
        this.messageText = messageText;
        this.messageUser = messageUser;
        this.messageTime = messageTime;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getMessageUser() {
        return messageUser;
    }
}
