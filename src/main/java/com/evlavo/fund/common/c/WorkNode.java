/*
 * A flow step that holds at most one callback, set by WorkFlow through the package-private attach
 * and detach. attach also passes the node to its NodeHost. execute fires the callback, which
 * WorkFlow uses to move to the next node; with no callback, execute does nothing.
 */
package com.evlavo.fund.common.c;

/**
 *包含执行逻辑的节点类
 */
public class WorkNode implements FlowNode {
    private int id;
    private NodeHost owner;

    public static WorkNode create(int id, NodeHost owner) {
        return new WorkNode(id, owner);
    }

    public WorkNode(int id, NodeHost owner) {
        this.id = id;
        this.owner = owner;
    }

    private NodeCallback callback;

    void attach(NodeCallback callback) {
        this.callback = callback;
        if (owner != null)
            owner.bind(this);
    }

    void detach() {
        this.callback = null;
    }

    @Override
    public int getNodeId() {
        return id;
    }

    @Override
    public void execute() {
        if (callback != null)
            callback.onExecute();
    }

    @Override
    public String toString() {
        return "nodeId : " + getNodeId();
    }

    interface NodeCallback {
        void onExecute();
    }
}
