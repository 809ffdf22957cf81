/*
 * Event object tagged by a private flag string. It can only be created through the three factories
 * and tested with the matching is-methods, so receivers never compare flag strings themselves.
 * Only the add event carries a TeleprompterModel.
 */
package com.jalvolio.two.teleprompter.entity;

public class MessageEvent {

    private static final String flagRefreshUser = "refreshUser";
    private static final String addTeleprompter = "addTeleprompter";

    private static final String updateTeleprompter = "updateTeleprompter";

    /**
     * Always one of the three constants, set by a factory, so the equals checks never see null.
     */
    private final String flag;

    /**
     * Null for refresh and update events.
     */
    private TeleprompterModel teleprompterModel;

    private MessageEvent(String flag) {
        this.flag = flag;
    }

    private MessageEvent(String flag, TeleprompterModel teleprompterModel) {
        this.flag = flag;
        this.teleprompterModel = teleprompterModel;
    }

    public static MessageEvent addTeleprompter(TeleprompterModel model) {
        return new MessageEvent(addTeleprompter, model);
    }

    public static MessageEvent refreshUserEvent() {
        return new MessageEvent(flagRefreshUser);
    }

    public static MessageEvent updateTeleprompter(){
        return new MessageEvent(updateTeleprompter);
    }

    /**
     * Returns null unless isAddTeleprompter is true.
     */
    public TeleprompterModel getTeleprompterModel() {
        return teleprompterModel;
    }

    public boolean isAddTeleprompter() {
        return flag.equals(addTeleprompter);
    }

    public boolean isRefreshUser() {
        return flag.equals(flagRefreshUser);
    }

    public boolean isUpdateTeleprompter(){
        return flag.equals(updateTeleprompter);
    }
}
