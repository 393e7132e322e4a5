package unnamed;

/**
 * Brackets a group of edits between a beginBatchEdit call and an endBatchEdit call.
 */
public interface EditorConnection {
    void beginBatchEdit();

    void endBatchEdit();
}
