/*
 * Holds one message as a mutable bean: every field has a plain getter and setter with no checks,
 * so any caller may change it at any time. Each enum field starts at its first constant, so a new
 * message is UNKNOWN, NORMAL, NORMAL and UNKNOWN_THREAD_MESSAGE until set. MessageParams builds
 * new messages, MessageInfo pairs one with its sender, and the content classes fill its untyped
 * content slot.
 */
package com.ss.android.lark.chat.entity.message;

import com.ss.android.lark.auditsdk.v2.receivecheck.entity.ValidateIMFileResult;
import com.ss.android.lark.image.entity.QuareNexScene;

/** A message as the messenger holds it: its kind, state and content. */
public class Message {

    /** The kind of message, which decides the class of its content. */
    public enum Type {
        UNKNOWN,
        POST,
        IMAGE,
        FOLDER,
        FILE,
        AUDIO
    }

    /**
     * Only DELETED changes behaviour in this class: isRemoved is true for it alone.
     */
    public enum Status {
        NORMAL,
        DELETED
    }

    /** Whether the file that a file message carries is still there, and if not, why. */
    public enum FileDeletedStatus {
        NORMAL,
        RECOVERABLE,
        UNRECOVERABLE,
        FREED_UP
    }

    /** Where a file saved from the messenger comes from, with the code the server uses. */
    public enum SourceType {
        /**
         * The code is held in the constant rather than taken from its ordinal, so adding or moving
         * constants still leaves getNumber returning 1 here.
         */
        TYPE_FROM_MESSAGE(1);

        private final int number;

        SourceType(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }

    /** The place of a message in a thread. */
    public enum ThreadMessageType {
        UNKNOWN_THREAD_MESSAGE,
        THREAD_ROOT_MESSAGE,
        THREAD_REPLY_MESSAGE
    }

    private String id;
    /**
     * MessageParams sets this to a random UUID string when it makes a message, and leaves id null
     * there.
     */
    private String cId;
    private String chatId;
    private String fromChatterTenantId;
    private String fromId;
    private Type type = Type.UNKNOWN;
    private Status status = Status.NORMAL;
    private FileDeletedStatus fileDeletedStatus = FileDeletedStatus.NORMAL;
    private ThreadMessageType threadMessageType = ThreadMessageType.UNKNOWN_THREAD_MESSAGE;
    /**
     * Untyped: nothing here ties it to type, so readers must check getType before casting.
     */
    private Object content;
    /**
     * Milliseconds since the epoch when MessageParams sets it; MessageInfo orders messages by this
     * value.
     */
    private long createTime;
    private long updateTime;
    /**
     * These flags default to false, so a bare new Message is not a pre-message, not from me and
     * not cleaned until set.
     */
    private boolean preMessage;
    private boolean cryptoIntermediate;
    private boolean sourceFileDelete;
    private boolean fromMe;
    private boolean cleaned;
    private ValidateIMFileResult validateIMFileResult;
    private QuareNexScene quareNexScene;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The getter and setter keep the field's lower-case c, so callers use getcId and setcId.
     */
    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getFromChatterTenantId() {
        return fromChatterTenantId;
    }

    public void setFromChatterTenantId(String fromChatterTenantId) {
        this.fromChatterTenantId = fromChatterTenantId;
    }

    /** The id of the chatter who sent it (an anonymous id when sent anonymously). */
    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /** A removed (deleted) message is kept only as a placeholder. */
    public boolean isRemoved() {
        return status == Status.DELETED;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public FileDeletedStatus getFileDeletedStatus() {
        return fileDeletedStatus;
    }

    public void setFileDeletedStatus(FileDeletedStatus fileDeletedStatus) {
        this.fileDeletedStatus = fileDeletedStatus;
    }

    public ThreadMessageType getThreadMessageType() {
        return threadMessageType;
    }

    public void setThreadMessageType(ThreadMessageType threadMessageType) {
        this.threadMessageType = threadMessageType;
    }

    /** The content, of the class that the message's type decides. */
    public Object getContent() {
        return content;
    }

    /**
     * Named setMessageContent rather than setContent; it stores the object as given, with no check
     * against the type.
     */
    public void setMessageContent(Object content) {
        this.content = content;
    }

    /**
     * Zero until set; within these files only MessageParams fills it, from the same clock reading
     * it uses for updateTime.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /** A message shown before the server has confirmed it. */
    public boolean isPreMessage() {
        return preMessage;
    }

    public void setPreMessage(boolean preMessage) {
        this.preMessage = preMessage;
    }

    public boolean isCryptoIntermediate() {
        return cryptoIntermediate;
    }

    public void setCryptoIntermediate(boolean cryptoIntermediate) {
        this.cryptoIntermediate = cryptoIntermediate;
    }

    public boolean isSourceFileDelete() {
        return sourceFileDelete;
    }

    public void setSourceFileDelete(boolean sourceFileDelete) {
        this.sourceFileDelete = sourceFileDelete;
    }

    public boolean isFromMe() {
        return fromMe;
    }

    public void setFromMe(boolean fromMe) {
        this.fromMe = fromMe;
    }

    public boolean isCleaned() {
        return cleaned;
    }

    public void setCleaned(boolean cleaned) {
        this.cleaned = cleaned;
    }

    /** The receive check of the message's file; null when none was made. */
    public ValidateIMFileResult getValidateIMFileResult() {
        return validateIMFileResult;
    }

    public void setValidateIMFileResult(ValidateIMFileResult validateIMFileResult) {
        this.validateIMFileResult = validateIMFileResult;
    }

    /** Why the message's resource was cleaned from the server; null when it was not. */
    public QuareNexScene getQuareNexScene() {
        return quareNexScene;
    }

    public void setQuareNexScene(QuareNexScene quareNexScene) {
        this.quareNexScene = quareNexScene;
    }
}
