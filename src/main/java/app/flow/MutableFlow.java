/*
 * Combines the flow and collector roles, raw-typed, and adds a close operation.
 */
package app.flow;

public interface MutableFlow<T> extends Flow, FlowCollector {

    void close();
}
