/*
 * Abstract base for swapping fragments inside one FrameLayout of a FragmentActivity. The
 * constructor captures the activity, its support FragmentManager and the container, and registers
 * the manager as a back-stack listener whose onBackStackChanged callback is left to the subclass.
 * Subclasses carry out the switch in showFragment from a TransactionParams. A TransactionParams
 * holds either a ready fragment or a class name plus arguments to instantiate, along with a tag, a
 * result target and a flags word, and applies animation, back-stack entry and commit mode to a
 * FragmentTransaction. View clicks and back presses are forwarded to curFrag when it is set.
 */
package com.evlavo.fund.base.frag;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.utils.StringUtils;

/***
 * 切换frag manager,用于Activity多frag切换时使用
 */
public abstract class AbsFragMger implements FragmentManager.OnBackStackChangedListener {
    /**
     * Set in the constructor to the concrete subclass's simple name.
     */
    protected String tag = null;
    protected FragmentManager fragManager = null;
    protected FragmentActivity activity = null;
    /**
     * Stays -1 only until the constructor copies the container's view id.
     */
    protected int containerId = -1;
    protected FrameLayout container = null;
    /**
     * Public and only read here; while it is null, onXmlBtClick and handleBackPressed return
     * false.
     */
    public AbsFrag curFrag = null;
    protected int state = 0;

    /**
     * The id must name a FrameLayout in the activity's current layout: another view type fails the
     * cast, and a missing view gives null, which makes the next constructor throw on
     * container.getId().
     */
    public AbsFragMger(FragmentActivity activity, @IdRes int containId) {
        this(activity, (FrameLayout) activity.findViewById(containId));
    }

    public AbsFragMger(FragmentActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
        this.containerId = container.getId();
        fragManager = activity.getSupportFragmentManager();
        // 监听回退栈的数据
        fragManager.addOnBackStackChangedListener(this);
        this.tag = this.getClass().getSimpleName();
    }

    public FrameLayout getContainer() {
        return container;
    }

    public AbsFrag getCurFrag() {
        return curFrag;
    }

    public abstract void showFragment(TransactionParams params);

    public boolean onXmlBtClick(View v) {
        return null != curFrag && curFrag.onXmlBtClick(v);
    }

    public boolean handleBackPressed(boolean useCheck) {
        return null != curFrag && curFrag.onKeyBack(useCheck);
    }

    /**
     * Low four bits (0xF) hold the caller-settable action flags; 0x10 and 0x20 choose the
     * animation mode and are kept private, and the default FLAG_TRANSITION makes every transaction
     * fade unless changed.
     */
    public static class TransactionParams {
        /* Fragment 切换是否加入到回退栈 */
        public static final int FLAG_BACK_STACK = 1;
        /**
         * FLAG_REPLACE and FLAG_HIDE_OTHERS are only reported through isReplace and isHideOthers,
         * for showFragment to act on.
         */
        public static final int FLAG_REPLACE = 1 << 1;
        public static final int FLAG_HIDE_OTHERS = 1 << 2;
        /* 提交时允许状态丢失 */
        public static final int FLAG_ALLOW_STATE_LOSS = 1 << 3;
        private static final int FLAG_CUSTOM_ANIM = 0x10;
        private static final int FLAG_TRANSITION = 0x20;
        private int flags = FLAG_TRANSITION;
        private Fragment targetFragment;
        private int requestCode = 0;
        /**
         * Used only when FLAG_CUSTOM_ANIM is set; both stay 0 here.
         */
        private int enterAnim = 0;
        private int exitAnim = 0;
        private int transition = FragmentTransaction.TRANSIT_FRAGMENT_FADE;
        private String className = null;
        private String tagName = null;
        private Fragment fragment = null;
        private Bundle args = null;

        /**
         * addFlags ORs onto the default FLAG_TRANSITION, so a new instance always starts with the
         * transition bit.
         */
        private TransactionParams(Fragment fragment, String clsName, String tagName, Bundle args, int flags) {
            this.fragment = fragment;
            this.className = clsName;
            this.tagName = tagName;
            this.args = args;
            addFlags(flags);
        }

        public TransactionParams(String className, int flags) {
            this(null, className, null, null, flags);
        }

        public TransactionParams(String className, Bundle args, int flags) {
            this(null, className, null, args, flags);
        }

        public TransactionParams(String className, String tagName, Bundle args, int flags) {
            this(null, className, tagName, args, flags);
        }

        public TransactionParams(Fragment fragment, int flags) {
            this(fragment, null, flags);
        }

        public TransactionParams(Fragment fragment, String tagName, int flags) {
            // The class name is taken from the fragment so getTagName has a fallback; a null
            // fragment leaves both null.
            this(fragment, null == fragment ? null : fragment.getClass().getName(), tagName, null, flags);
        }

        public String getTagName() {
            // Falls back to the class name: with tagName null and className "a.b.Foo", the tag is
            // "a.b.Foo".
            return StringUtils.isEmpty(tagName) ? className : tagName;
        }

        public void setTransition(int transition) {
            this.transition = transition;
            // Clears the custom-animation bit and sets the transition bit, so applyAnimation uses
            // this transition next.
            flags = (flags & ~FLAG_CUSTOM_ANIM) | FLAG_TRANSITION;
        }

        public void addFlags(int mask) {
            // Only adds bits, never clears them, and masks the input to 0xF so callers cannot
            // touch the animation bits: addFlags(0x31) adds only 0x1.
            flags = (0xF & mask) | flags;
        }

        public void setTargetFragment(AbsFrag targetFragment, int requestCode) {
            this.targetFragment = targetFragment;
            this.requestCode = requestCode;
        }

        public boolean isHideOthers() {
            return FLAG_HIDE_OTHERS == (flags & FLAG_HIDE_OTHERS);
        }

        public boolean isReplace() {
            return FLAG_REPLACE == (flags & FLAG_REPLACE);
        }

        /** Sets the transaction's flags (FLAG_BACK_STACK, FLAG_REPLACE, FLAG_HIDE_OTHERS, FLAG_ALLOW_STATE_LOSS) to action. */
        public void setAction(int action) {
            // Replaces the action bits while keeping the animation bits: flags 0x21 with
            // setAction(FLAG_REPLACE) becomes 0x22.
            flags = (flags & ~0xF) | (0xF & action);
        }

        /** -1: no animation; any other value keeps the transition. */
        public void setAnimType(int animType) {
            // A negative value clears both animation bits, so applyAnimation returns false; only
            // setTransition turns animation back on.
            if (animType < 0) {
                flags &= ~(FLAG_CUSTOM_ANIM | FLAG_TRANSITION);
            }
        }

        public boolean isAddToBackStack() {
            return FLAG_BACK_STACK == (flags & FLAG_BACK_STACK);
        }

        public boolean applyAnimation(FragmentTransaction transaction) {
            // The transition bit is checked first, so if both animation bits are set, the
            // transition wins.
            int ft = flags & FLAG_TRANSITION;
            if (FLAG_TRANSITION == ft) {
                transaction.setTransition(transition);
                return true;
            }
            ft = flags & FLAG_CUSTOM_ANIM;
            if (FLAG_CUSTOM_ANIM == ft) {
                transaction.setCustomAnimations(enterAnim, exitAnim);
                return true;
            }
            return false;
        }

        public boolean applyBackStack(FragmentTransaction transaction) {
            if (isAddToBackStack()) {
                // The back-stack entry is named with getTagName(), the same value a later pop by
                // name must use.
                transaction.addToBackStack(getTagName());
                return true;
            }
            return false;
        }

        public void commit(FragmentTransaction transaction) {
            // commit() throws IllegalStateException once the activity has saved its state;
            // commitAllowingStateLoss does not, but the change may be lost on restore.
            if (FLAG_ALLOW_STATE_LOSS == (flags & FLAG_ALLOW_STATE_LOSS))
                transaction.commitAllowingStateLoss();
            else
                transaction.commit();
        }

        public Fragment getFragment(Context context) {

            // Instantiated once and cached, so later calls return the same instance; a null
            // className makes Fragment.instantiate fail.
            if (null == fragment) {
                fragment = Fragment.instantiate(context, className, args);
                // The target and request code are applied only on this path; a fragment passed to
                // the constructor never has them set here.
                fragment.setTargetFragment(targetFragment, requestCode);
                return fragment;
            }
            return fragment;
        }

        /** The account pages' names for setTargetFragment. */
        public void setTarget(AbsFrag targetFragment, int requestCode) {
            // Same as setTargetFragment, under another name.
            setTargetFragment(targetFragment, requestCode);
        }

        /**
         * Same as setTargetFragment, under another name.
         */
        public void setResultTarget(AbsFrag targetFragment, int requestCode) {
            setTargetFragment(targetFragment, requestCode);
        }
    }

}
