// Stand-in for JPush (push SDK): the result of a tag operation, as the receiver reads it.
package cn.jpush.android.api;

public class JPushMessage {
    private int sequence;
    private int errorCode;
    private boolean tagCheckStateResult;

    public JPushMessage() {
    }

    public JPushMessage(int sequence, int errorCode, boolean tagCheckStateResult) {
        this.sequence = sequence;
        this.errorCode = errorCode;
        this.tagCheckStateResult = tagCheckStateResult;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }
}
