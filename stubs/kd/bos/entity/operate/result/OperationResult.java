// Stand-in for the Cosmic platform (kd.bos): the result of an operation, with its error messages.
package kd.bos.entity.operate.result;

import java.util.List;

/**
 * 操作结果
 */
public class OperationResult {

    private final List<String> messages;

    public OperationResult(List<String> messages) {
        this.messages = messages;
    }

    public boolean isSuccess() {
        return messages.isEmpty();
    }

    public List<String> getMessages() {
        return messages;
    }
}
