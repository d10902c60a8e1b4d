/*
 * Runs WorkNodes one after another in ascending id order, because the SparseArray keeps its keys
 * sorted. At a time only the node chosen by start or runNext holds an advancing callback. Those
 * methods first detach every node, then give the chosen node a callback that moves on to the next
 * position when it executes. The listener hears each new current id through onNodeChanged, and
 * onFinished once the last node executes. After release, start, select, previous and runNext
 * return early because nodes is null.
 */
package com.evlavo.fund.common.c;

import android.util.SparseArray;

import com.evlavo.lib.utils.AppLog;

public class WorkFlow {
    private final String TAG = WorkFlow.class.getSimpleName();
    /**
     * Keyed by node id; runNext steps through positions in this array, not through ids.
     */
    private SparseArray<WorkNode> nodes;
    private WorkFlowListener listener;
    private WorkNode currentNode;
    private int type;

    public interface WorkFlowListener {

        void onNodeChanged(int index);

        void onFinished();

    }

    public WorkFlow(SparseArray<WorkNode> nodes) {
        this.nodes = nodes;
    }

    public void setListener(WorkFlowListener listener) {
        this.listener = listener;
    }

    public void release() {
        clearCallbacks();
        if (nodes != null) {
            nodes.clear();
            nodes = null;
            currentNode = null;
        }
        this.listener = null;
    }

    public void addNode(WorkNode workNode) {
        if (nodes != null) {
            nodes.append(workNode.getNodeId(), workNode);
        }
    }

    public void startFirst() {
        if (nodes != null) {
            // The lowest id, since keys are sorted.
            int index = nodes.keyAt(0);
            start(index);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public void start(final int index) {
        try {
            if (nodes == null) {
                return;
            }
            // An unknown id is logged and ignored, leaving the current node unchanged.
            if (nodes.indexOfKey(index) < 0 || nodes.size() == 0) {
                AppLog.logErrorTagged(TAG, "there is no node in workFlow");
                return;
            }
            // Detaching first stops a node attached earlier from advancing the flow if it executes
            // later.
            clearCallbacks();
            final int next = nodes.indexOfKey(index);
            WorkNode node = nodes.valueAt(next);
            currentNode = node;
            // attach calls the owner's bind before the listener is told, whereas runNext notifies
            // the listener first.
            node.attach(new WorkNode.NodeCallback() {
                @Override
                public void onExecute() {
                    // next is a position: with ids 10, 20, 30, starting at 20 moves on to 30 when
                    // node 20 executes.
                    runNext(next);
                }
            });
            if (listener != null) {
                listener.onNodeChanged(node.getNodeId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes a node current without letting it advance: its callback is empty, and the listener
     * gets onFinished rather than onNodeChanged.
     */
    public void select(int index) {
        try {
            if (nodes == null) {
                return;
            }
            if (nodes.indexOfKey(index) < 0 || nodes.size() == 0) {
                AppLog.logErrorTagged(TAG, "there is no node in workFlow");
                return;
            }
            int next = nodes.indexOfKey(index);
            WorkNode node = nodes.valueAt(next);
            currentNode = node;
            node.attach(new WorkNode.NodeCallback() {
                @Override
                public void onExecute() {

                }
            });
            if (listener != null) {
                listener.onFinished();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Advances only if the current node still holds a callback attached by start or runNext.
     */
    public void runCurrent() {
        if (currentNode != null) {
            currentNode.execute();
        }
    }

    public void previous() {
        try {
            if (currentNode == null || nodes == null) {
                return;
            }
            // indexOfValue compares by identity. At the first node keyAt(-1) throws and the catch
            // swallows it, so nothing changes.
            int currentIndex = nodes.indexOfValue(currentNode);
            int index = nodes.keyAt(currentIndex - 1);
            if (index >= 0) {
                start(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public int getCurrentNodeId() {
        if (currentNode == null) {
            return -1;
        }
        return currentNode.getNodeId();
    }

    private void runNext(int indexNode) {
        try {
            if (nodes == null) {
                return;
            }
            final int nextIndex = indexNode + 1;
            // Past the last position the flow ends; with three nodes, executing the node at
            // position 2 finishes it.
            if (nextIndex >= nodes.size()) {
                if (listener != null) {
                    listener.onFinished();
                }
                return;
            }
            WorkNode node = nodes.valueAt(nextIndex);
            if (node != null) {
                clearCallbacks();
                currentNode = node;
                if (listener != null) {
                    listener.onNodeChanged(node.getNodeId());
                }
                node.attach(new WorkNode.NodeCallback() {
                    @Override
                    public void onExecute() {
                        runNext(nextIndex);
                    }
                });
            } else {
                if (listener != null) {
                    listener.onFinished();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Detaches every node, not just the current one.
     */
    private void clearCallbacks() {
        if (nodes == null) {
            return;
        }
        for (int i = 0; i < nodes.size(); i++) {
            nodes.valueAt(i).detach();
        }
    }

    /**
     * Collects nodes and the listener; build hands this array to the new flow.
     */
    public static class Builder {
        private SparseArray<WorkNode> nodes;
        private WorkFlowListener listener;
        private int type;

        public Builder() {
            nodes = new SparseArray<>();
        }

        public Builder addNode(WorkNode node) {
            nodes.append(node.getNodeId(), node);
            return this;
        }

        public Builder setListener(WorkFlowListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public WorkFlow build() {
            WorkFlow workFlow = new WorkFlow(nodes);
            workFlow.setListener(listener);
            return workFlow;
        }
    }
}
