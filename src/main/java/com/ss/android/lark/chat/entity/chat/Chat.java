/*
 * A mutable bean for a chat, with nested enums for its kind and display mode, and a
 * restricted-mode settings class. With nothing set, type is UNKNOWN, the mode DEFAULT, the
 * restricted-mode setting a fresh object with both participants ALL_MEMBERS, strings null and
 * flags false. isP2PChat and isGroup are worked out from type rather than stored.
 */
package com.ss.android.lark.chat.entity.chat;

/** A chat as the messenger holds it: who is in it, its kind and its restrictions. */
public class Chat {

    /** The kind of chat, with the code the server gives it. */
    public enum Type {
        UNKNOWN(0),
        P2P(1),
        GROUP(2);

        /**
         * The server code for this kind, fixed per constant and returned by getNumber.
         */
        private final int number;

        Type(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        /** The kind of the code; UNKNOWN for a code no kind has. */
        public static Type valueOf(int number) {
            // This int overload sits beside the built-in valueOf(String), which looks up by name.
            // It scans values() in order: for example, 2 gives GROUP, and 0 and any unknown code
            // such as 5 both give UNKNOWN, so the two cannot be told apart.
            for (Type type : values()) {
                if (type.number == number) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    /** How the chat shows its messages. */
    public enum ChatMode {
        DEFAULT,
        THREAD
    }

    /** What members may do with the chat's content while restricted mode is on. */
    public static class RestrictedModeSetting {

        /** Who a restricted action is open to. */
        public enum Participant {
            ALL_MEMBERS,
            OWNER_AND_ADMINS,
            NONE
        }

        /** Whether the chat is on the list that restricted mode leaves out. */
        public static class WhiteListSetting {
            /**
             * False by default, so a fresh WhiteListSetting means the chat is not listed.
             */
            private boolean hitWhiteList;

            public boolean isHitWhiteList() {
                return hitWhiteList;
            }

            public void setHitWhiteList(boolean hitWhiteList) {
                this.hitWhiteList = hitWhiteList;
            }
        }

        /**
         * False by default, so restricted mode starts off; its accessors are getSwitch and
         * setSwitch.
         */
        private boolean switchOn;
        /**
         * Both participants start at ALL_MEMBERS, so with nothing set, screenshots and downloads
         * are open to every member.
         */
        private Participant screenshot = Participant.ALL_MEMBERS;
        private Participant download = Participant.ALL_MEMBERS;
        /**
         * No default: this stays null until set, so callers must check for null before calling
         * isHitWhiteList.
         */
        private WhiteListSetting whiteListSetting;

        public boolean getSwitch() {
            return switchOn;
        }

        public void setSwitch(boolean switchOn) {
            this.switchOn = switchOn;
        }

        public Participant getScreenshot() {
            return screenshot;
        }

        public void setScreenshot(Participant screenshot) {
            this.screenshot = screenshot;
        }

        public Participant getDownload() {
            return download;
        }

        public void setDownload(Participant download) {
            this.download = download;
        }

        public WhiteListSetting getWhiteListSetting() {
            return whiteListSetting;
        }

        public void setWhiteListSetting(WhiteListSetting whiteListSetting) {
            this.whiteListSetting = whiteListSetting;
        }
    }

    private String id;
    private String name;
    private String avatarKey;
    private String entityId;
    /**
     * Starts at UNKNOWN rather than null, so isP2PChat and isGroup are both false until a type is
     * set.
     */
    private Type type = Type.UNKNOWN;
    private ChatMode chatMode = ChatMode.DEFAULT;
    private int userCount;
    private boolean member;
    private boolean secret;
    private boolean aiChat;
    private boolean crossTenant;
    private boolean hasWatermark;
    private boolean soloChat;
    private String ownerId;
    /**
     * Each Chat gets its own instance, so the getter returns non-null unless a caller sets null.
     */
    private RestrictedModeSetting restrictedModeSetting = new RestrictedModeSetting();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarKey() {
        return avatarKey;
    }

    public void setAvatarKey(String avatarKey) {
        this.avatarKey = avatarKey;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public Type getType() {
        return type;
    }

    /**
     * Accepts null; isP2PChat and isGroup then both return false.
     */
    public void setType(Type type) {
        this.type = type;
    }

    public ChatMode getChatMode() {
        return chatMode;
    }

    public void setChatMode(ChatMode chatMode) {
        this.chatMode = chatMode;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public boolean isSecret() {
        return secret;
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
    }

    public boolean isAIChat() {
        return aiChat;
    }

    public void setAIChat(boolean aiChat) {
        this.aiChat = aiChat;
    }

    public boolean isCrossTenant() {
        return crossTenant;
    }

    public void setCrossTenant(boolean crossTenant) {
        this.crossTenant = crossTenant;
    }

    public boolean isHasWatermark() {
        return hasWatermark;
    }

    public void setHasWatermark(boolean hasWatermark) {
        this.hasWatermark = hasWatermark;
    }

    /**
     * An identity comparison, which works for enum constants and gives false for a null type.
     */
    public boolean isP2PChat() {
        return type == Type.P2P;
    }

    public boolean isGroup() {
        return type == Type.GROUP;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public boolean isSoloChat() {
        return soloChat;
    }

    public void setSoloChat(boolean soloChat) {
        this.soloChat = soloChat;
    }

    public RestrictedModeSetting getRestrictedModeSetting() {
        return restrictedModeSetting;
    }

    /**
     * Replaces the whole object, so code still holding the old setting sees none of the later
     * changes.
     */
    public void setRestrictedModeSetting(RestrictedModeSetting restrictedModeSetting) {
        this.restrictedModeSetting = restrictedModeSetting;
    }
}
