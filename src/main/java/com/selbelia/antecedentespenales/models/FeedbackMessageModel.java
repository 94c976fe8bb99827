/*
 * Mutable holder for one feedback message: an id, its text, a rating and a date, all kept as
 * strings. Public fields back the getters and setters, @Keep keeps them through shrinking, and
 * toString renders every field on one line.
 */
package com.selbelia.antecedentespenales.models;

import androidx.annotation.Keep;

@Keep
public class FeedbackMessageModel {
    public String messageId;
    public String messageText;
    public String rating;
    /**
     * Starts as empty rather than null, so an instance built by the no-argument constructor has a
     * non-null date until it is set.
     */
    public String messageDate = "";

    public FeedbackMessageModel(){}

    public String getMessageDate() {
        return messageDate;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getRating() {
        return rating;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public FeedbackMessageModel(String messageId, String messageText, String rating, String messageDate) {
        this.messageId = messageId;
        this.messageText = messageText;
        this.rating = rating;
        this.messageDate = messageDate;
    }

    /**
     * Leaves rating null, and toString then prints it as the text null; e.g. ("a", "hi", "d")
     * renders messageId='a', messageText='hi', rating='null', messageDate='d'.
     */
    public FeedbackMessageModel(String messageId, String messageText, String messageDate) {
        this.messageId = messageId;
        this.messageText = messageText;
        this.messageDate = messageDate;
    }

    @Override
    public String toString() {
        return "FeedbackMessageModel{" +
                "messageId='" + messageId + '\'' +
                ", messageText='" + messageText + '\'' +
                ", rating='" + rating + '\'' +
                ", messageDate='" + messageDate + '\'' +
                '}';
    }
}
