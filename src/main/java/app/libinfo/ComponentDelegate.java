/*
 * Wraps one backing object and answers many unrelated callback and lookup interfaces by casting
 * that object to whatever type each method needs. The constructor used decides the backing object,
 * and with it which methods can run; calling a method whose cast does not match the backing object
 * throws ClassCastException. Feature lookups treat the backing object as a list of Feature, option
 * reads forward to it as Options, and menu, hover and insets callbacks act on it as a popup,
 * toolbar controller or coordinator layout. Nothing is shared between methods except that single
 * backing object.
 */
package app.libinfo;

import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.m_2;
import androidx.appcompat.widget.p_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableReference;
import androidx.databinding.WeakListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderLegacy;
import actionbar.ToolbarActionController;

import menu.CascadingPopup;
import menu.MenuHoverTask;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import menu.PopupMenuInfo;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.ViewFlags;
import viewcompat.ViewRegistry;
import viewcompat.WindowInsetsWrapper;

import events.EventTarget;

import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import usecase.UseCaseTarget;

import config.Feature;
import config.MutableOptions;
import config.OptionKey;
import config.OptionPriority;
import config.Options;
import config.ReadableOptions;

import coordinator.InsetsCoordinatorLayout;
import coroutines.CoroutineUtils;
import items.SelectableItem;
import objects.ObjectChecks;
import quirks.MarkerFeature;
import quirks.ValueFeature;
import selection.ItemAttributes;
import targets.TargetConfig;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;
import util.Checks;

import concurrent.CombinedFuture;

import app.dispatch.StringFormat;
import app.telemetry.client.ClientUtils;

public class ComponentDelegate implements MenuItemHoverListener, MenuBuilder.Callback, MenuPresenter.Callback, p_2, ReadableOptions, Resolver, InsetsListener, ItemAttributes, ObservableReference {

    /**
     * Volatile, so a write from one thread is visible to reads on other threads without extra
     * locking.
     */
    public static volatile ComponentDelegate instance;

    /**
     * The only state; set once by a constructor and cast differently by each method, so its
     * runtime type must match the methods that will be called.
     */
    public final Object target;

    /**
     * The target is a WeakListener built from the binding, this delegate and the given reference
     * queue, not the binding itself.
     */
    public ComponentDelegate(ViewDataBinding draftListener, ReferenceQueue referenceQueue) {
        this.target = new WeakListener(draftListener, this, referenceQueue);
    }

    /**
     * Matches the exact runtime class only, so a subclass of cls is not found (unlike hasFeature);
     * returns the first match or null. The target must be a List of Feature.
     */
    public final Feature findByClass(Class cls) {
        for (Feature cameraConfig : (List<Feature>) this.target) {
            if (cameraConfig.getClass() == cls) {
                return cameraConfig;
            }
        }
        return null;
    }

    /**
     * Holds the set's own lock only while wrapping it; the result is a read-only view, so later
     * changes to the backing set show through it.
     */
    public final Set getUnmodifiableSet() {
        Set unmodifiableSet;
        synchronized ((Set) this.target) {
            unmodifiableSet = Collections.unmodifiableSet((Set) this.target);
        }
        return unmodifiableSet;
    }

    /**
     * Uses isAssignableFrom, so a feature whose class is cls or any subclass of it counts; returns
     * false for an empty list.
     */
    public final boolean hasFeature(Class cls) {
        Iterator it = ((List) this.target).iterator();
        while (it.hasNext()) {
            if (cls.isAssignableFrom(((Feature) it.next()).getClass())) {
                return true;
            }
        }
        return false;
    }

    public boolean onCommand(int id, int action, Bundle bundle) {
        return false;
    }

    public AccessibilityNodeInfoCompat findChild(int id) {
        return null;
    }

    public AccessibilityNodeInfoCompat createChild(int id) {
        return null;
    }

    @Override
    public final void addListener(MutableLiveData mutableLiveData) {
        StringFormat.checkLiveData(mutableLiveData);
        throw null;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onChanged(Object obj) {
        StringFormat.checkValue(obj);
        throw null;
    }

    @Override
    public final void findOptions(EventTarget eventTarget) {
        // Forwards to the Options target returned by getDelegate.
        getDelegate().findOptions(eventTarget);
    }

    /**
     * Schedules a delayed hover task for the hovered menu, pairing it with the menu shown right
     * after it, or null when it is the last shown menu.
     */
    @Override
    public final void onItemHoverEnter(MenuBuilder menu, MenuItem menuItem) {
        CascadingPopup popup = (CascadingPopup) this.target;
        // A null token removes every pending callback on this handler, so only the latest hover
        // can still fire.
        popup.handler.removeCallbacksAndMessages(null);
        int size = popup.shownMenus.size();
        // Linear search by identity for the hovered menu among the shown menus; index becomes -1
        // when it is absent.
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((PopupMenuInfo) popup.shownMenus.get(index)).menu) {
                break;
            } else {
                index++;
            }
        }
        // A menu that is not currently shown gets no task, and pending tasks stay cleared.
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        // With three shown menus and the hover on index 1, nextIndex is 2 and that menu info is
        // passed; a hover on index 2 gives nextIndex 3, equal to the size, so null is passed.
        MenuHoverTask hoverTask = new MenuHoverTask(this, nextIndex < popup.shownMenus.size() ? (PopupMenuInfo) popup.shownMenus.get(nextIndex) : null, menuItem, menu, 0);
        // Uses menu as the token so that onItemHoverExit removes only this menu's pending task. The task runs
        // 200 ms after now on the uptime clock.
        popup.handler.postAtTime(hoverTask, menu, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Cancels only the task that onItemHoverEnter posted with this menu as its token; tasks for
     * other menus stay pending.
     */
    @Override
    public final void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {
        ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * The target is not used; obj must be a SelectableItem.
     */
    @Override
    public final int getValue(Object obj) {
        return ((SelectableItem) obj).value;
    }

    /**
     * Same cast as getValue; a non-SelectableItem argument throws ClassCastException.
     */
    @Override
    public final boolean isSelected(Object obj) {
        return ((SelectableItem) obj).selected;
    }

    /**
     * When the toolbar's overflow menu is showing, the panel is reported closed.
     * Otherwise, opening is reported only if onPreparePanel agrees.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        ToolbarActionController controller = (ToolbarActionController) this.target;
        // The decor toolbar asks its action menu view's presenter whether the overflow menu shows.
        if (controller.decorToolbar.isOverflowMenuShowing()) {
            controller.windowCallback.onPanelClosed(108, menu);
        } else if (controller.windowCallback.onPreparePanel(0, null, menu)) {
            controller.windowCallback.onMenuOpened(108, menu);
        }
    }

    /**
     * A submenu closing also closes its root menu; the call is then passed to the target's
     * MenuPresenter.Callback when one is set.
     */
    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean closeAllMenus) {
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        MenuPresenter.Callback callback = ((m_2) this.target).e;
        if (callback != null) {
            callback.onCloseMenu(menu, closeAllMenus);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        return false;
    }

    /**
     * Returns false when the menu is the same object held by the target; otherwise the result
     * comes from the target's callback, or false when there is none.
     */
    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        if (menu == ((m_2) this.target).c) {
            return false;
        }
        ((SubMenuBuilder) menu).getItem().getClass();
        ((m_2) this.target).getClass();
        MenuPresenter.Callback callback = ((m_2) this.target).e;
        return callback != null && callback.onOpenSubMenu(menu);
    }

    /**
     * Links the combined future to its completer; a second call fails the state check because
     * completer is already set. The returned string is used as the future's debug tag.
     */
    @Override
    public final String attachCompleter(Completer completer) {
        CombinedFuture future = (CombinedFuture) this.target;
        Checks.checkState("The result can only set once!", future.completer == null);
        future.completer = completer;
        return "ListFuture[" + this + "]";
    }

    @Override
    public final boolean containsOption(OptionKey key) {
        return getDelegate().containsOption(key);
    }

    @Override
    public final OptionPriority getOptionPriority(OptionKey key) {
        return getDelegate().getOptionPriority(key);
    }

    @Override
    public final Set getOptionKeys() {
        return getDelegate().getOptionKeys();
    }

    /**
     * Every option read below goes through this cast, so they work only when the target is an
     * Options.
     */
    @Override
    public final Options getDelegate() {
        return (Options) this.target;
    }

    @Override
    public final Object getOption(OptionKey key) {
        return getDelegate().getOption(key);
    }

    @Override
    public final Object getOption(OptionKey key, Object obj) {
        return getDelegate().getOption(key, obj);
    }

    @Override
    public final Set getOptionSet(OptionKey key) {
        return getDelegate().getOptionSet(key);
    }

    @Override
    public final Object retrieveOptionWithPriority(OptionKey key, OptionPriority priority) {
        return getDelegate().retrieveOptionWithPriority(key, priority);
    }

    /**
     * Work is done only when the incoming insets differ from those the layout already holds, so
     * repeated identical dispatches skip the layout request; the same insets object is returned
     * either way.
     */
    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        InsetsCoordinatorLayout coordinatorLayout = (InsetsCoordinatorLayout) this.target;
        if (!ObjectChecks.equal(coordinatorLayout.n, insets)) {
            coordinatorLayout.n = insets;
            // A top inset of 0 gives false; any positive value gives true.
            boolean hasTopInset = insets.getTopInset() > 0;
            coordinatorLayout.o = hasTopInset;
            // The layout skips drawing only when there is no top inset and no background; a top
            // inset of 24 keeps drawing on even with a null background.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                int index = 0;
                while (true) {
                    if (index >= childCount) {
                        break;
                    }
                    View childAt = coordinatorLayout.getChildAt(index);
                    WeakHashMap weakHashMap = ViewRegistry.views;
                    if (ViewFlags.fitsSystemWindows(childAt) && ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior() != null && impl.isConsumed()) {
                        break;
                    }
                    index++;
                }
            }
            // Runs once per change in insets, after the stored values are updated, so the next
            // layout pass sees them.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    public ComponentDelegate(Object obj) {
        this.target = obj;
    }

    public ComponentDelegate(CoroutineUtils coroutineUtils) {
        this.target = coroutineUtils;
    }

    // Chooses the backing object by kind
    public ComponentDelegate(int kind) {
        // Kind 1 gives an ArrayDeque, 13 a MutableOptions with target defaults, 22 an
        // accessibility node provider, 26 a HashMap, 28 a handler on the main looper, and any
        // other kind a HashSet.
        if (kind != 1) {
            if (kind != 13) {
                if (kind != 22) {
                    if (kind != 26) {
                        if (kind != 28) {
                            this.target = new HashSet<>();
                            return;
                        }
                        this.target = Checks.createHandler(Looper.getMainLooper());
                        return;
                    }
                    this.target = new HashMap<>();
                    return;
                }
                // The API 26 provider is used only on API 26 or higher, with the legacy one below
                // that; both receive this delegate, whose findChild and createChild return null
                // for every id.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new NodeProviderApi26(this);
                } else {
                    this.target = new NodeProviderLegacy(this);
                }
                return;
            }
            MutableOptions options = MutableOptions.create();
            this.target = options;
            // Defaults are applied after the options are stored, so a conflicting target class
            // surfaces here as IllegalArgumentException.
            applyTargetDefaults(options);
            return;
        }
        this.target = new ArrayDeque<>();
    }

    public ComponentDelegate(ArrayList list) {
        // Copies the list, so later changes to the caller's list do not reach this delegate.
        this.target = new ArrayList<>(list);
    }

    /**
     * Kind 9 stores the MarkerFeature found by exact class in the other delegate's feature list,
     * or null; any other kind stores that list's ValueFeature value, or null when no ValueFeature
     * is present.
     */
    public ComponentDelegate(ComponentDelegate componentDelegate, int kind) {
        if (kind != 9) {
            ValueFeature valueFeature = (ValueFeature) componentDelegate.findByClass(ValueFeature.class);
            if (valueFeature == null) {
                this.target = null;
            } else {
                this.target = valueFeature.value;
            }
            return;
        }
        this.target = (MarkerFeature) componentDelegate.findByClass(MarkerFeature.class);
    }

    public ComponentDelegate(TextView textView) {
        Checks.checkNotNull(textView, "textView cannot be null");
        // The target is a helper built around the given view, not the view itself.
        this.target = new EmojiTextViewHelper(textView);
    }

    public ComponentDelegate(MutableOptions options) {
        this.target = options;
        // May throw IllegalArgumentException when the options already name a target class other
        // than UseCaseTarget.
        applyTargetDefaults(options);
    }

    // Requires the use case class as target class and sets a unique target name when none is set
    private void applyTargetDefaults(MutableOptions options) {
        Object targetClassValue = null;
        Object targetNameValue = null;
        // A missing option makes getOption throw IllegalArgumentException, which is treated here
        // as unset.
        try {
            targetClassValue = options.getOption(TargetConfig.OPTION_TARGET_CLASS);
        } catch (IllegalArgumentException unused) {
        }
        Class cls = (Class) targetClassValue;
        // Only an unset class or UseCaseTarget itself passes; any other class fails, with this
        // delegate and the class in the message.
        if (cls != null && !cls.equals(UseCaseTarget.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
        }
        // Inserted even when already present, so afterwards the class option always holds
        // UseCaseTarget.
        options.insertOption(TargetConfig.OPTION_TARGET_CLASS, UseCaseTarget.class);
        try {
            targetNameValue = options.getOption(TargetConfig.OPTION_TARGET_NAME);
        } catch (IllegalArgumentException unused2) {
        }
        // An existing name is kept; otherwise the canonical class name plus "-" plus a random UUID
        // gives each unnamed configuration a distinct name.
        if (targetNameValue == null) {
            options.insertOption(TargetConfig.OPTION_TARGET_NAME, UseCaseTarget.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }
}
