/*
 * Shows queued Dispatch nodes one at a time, lowest priority value first. enqueue gives each node
 * the shared nextStep runnable as onFinish and starts the loop if it is idle; showNext polls the
 * head and runs its action. The node's owner must run getOnFinish() when its dialog ends, which
 * polls the next node, and the loop stops once the queue is empty. Pending nodes are dropped when
 * the observed lifecycle reaches ON_DESTROY.
 */
package com.evlavo.fund.base.dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.evlavo.lib.utils.AppLog;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Queue;

public class DialogQueue implements LifecycleObserver {

    private final String tag = "DialogQueue";

    /**
     * One runnable is shared by every node, so finishing any shown node advances the same loop.
     */
    private Runnable nextStep = new Runnable() {
        @Override
        public void run() {
            showNext();
        }
    };

    /**
     * Set by start and cleared only in showNext when the queue runs dry; while it is true, enqueue
     * just adds nodes.
     */
    private boolean running;

    private Queue<Dispatch> queue;
    private Dispatch current;


    public DialogQueue(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
        // Smaller priority values are polled first, so a node with priority 1 shows before one
        // with priority 5.
        queue = new PriorityQueue<>(4, new Comparator<Dispatch>() {
            @Override
            public int compare(Dispatch o1, Dispatch o2) {
                return comparePriority(o1, o2);
            }
            public int comparePriority(Dispatch usNode,Dispatch otherUsNode){
                //按优先级由低到高执行队列
                return usNode.priority- otherUsNode.priority;
            }
        });
    }

    public void start(){
        if(queue.isEmpty()) {
            AppLog.logTagged(tag,"queue is empty, stopped");
            return;
        }
        running = true;
        AppLog.logTagged(tag,"queue started");
        showNext();
    }

    public void enqueue(Dispatch usNode){
        // A null node is ignored and does not start the loop.
        if(null == usNode) return;

        usNode.onFinish = nextStep;
        queue.add(usNode);
        if(!running) start();
        logEvents();
    }

    public void remove(Dispatch targetNode){
        AppLog.logTagged(tag, "to remove node: " + targetNode);
        if(null == targetNode) {
            AppLog.logTagged(tag, "remove failed, queue empty.");
            return;
        }

        // Removing the shown node first advances the queue, then clears its onFinish, so the node
        // no longer holds the step runnable.
        if(current == targetNode) {
            AppLog.logTagged(tag, "head of queue is target");
            // runs showNext(), which moves current on to the next node
            targetNode.onFinish.run();
            targetNode.onFinish = null;
        }
        if(targetNode.onFinish != null)
            targetNode.onFinish = null;
        // Dispatch does not override equals, so removal matches only the same instance.
        queue.remove(targetNode);
        logEvents();
    }

    // onClear() also runs on ON_DESTROY
    public void clearQueue(){
        onClear();
    }

    /**
     * poll removes the head, so the shown node is no longer in the queue while it is current.
     */
    private void showNext(){
        current = queue.poll();
        if(null == current) {
            running = false;
            AppLog.logTagged(tag,"queue empty, loop paused");
            return;
        }

        current.action.run();
        AppLog.logTagged(tag,"node show action executed, node: " + current);
    }

    /**
     * Only pending nodes are dropped; current and running keep their values.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onClear(){
        queue.clear();
    }

    public void logEvents(){
        AppLog.logTagged(tag,"current events: " + queue);
    }

    /**
     * action must be set before the node is shown, because showNext runs it without a null check.
     */
    public static class Dispatch{
        private String tag;
        private int priority;
        private Runnable onFinish;
        private Runnable action;

        public void setAction(Runnable action){
            this.action = action;
        }
        public void setTag(String tag){
            this.tag = tag;
        }
        public Dispatch(int priority){
            this.priority = priority;
        }
        public Dispatch(int priority,Runnable action){
            this.priority = priority;
            this.action = action;
        }

        public Runnable getOnFinish(){
            return  onFinish;
        }

        @Override
        public String toString() {
            return "Dispatch{" +
                    "priority=" + priority +
                    ", tag='" + tag + '\'' +
                    '}';
        }
    }
}
