/*
 * Runs the main screen, which switches between a list of senders and the detail of one sender
 * inside fl_fragment_container. The selectedState field records which of the two is shown.
 * showState is the single place that changes it, and through bindSender or resetToolbar it sets
 * the toolbar, the status bar, the logo and which menu gets inflated. HomeViewModel drives the
 * screen through the HomeView and SenderSelectionListener callbacks it is given in onCreate, and
 * the activity calls back into it for loading, sync, sender actions and permission outcomes. The
 * data LiveData is tied to the activity from onResume to onStop, and R uses it to relabel the
 * action menu. Under the RuStore store setting, onCreate also checks store availability and shows
 * stored background-work warnings.
 */
package com.melrinia.mobile.vestochka.view.home;

import actions.ClearHistoryDialog;
import actions.SenderActionsDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.j2_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.e0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.t_2;

import base.BaseActivity;
import base.RuStoreDialogs;

import com.melrinia.mobile.vestochka.PushApp;
import com.melrinia.mobile.vestochka.R;
import com.melrinia.mobile.vestochka.databinding.ActivityHomeBinding;
import com.melrinia.mobile.vestochka.rustore.RuStoreErrors;
import com.melrinia.mobile.vestochka.view.settings.SettingsActivity;
import com.google.android.material.snackbar.Snackbar;

import config.AppConfig;
import config.StoreType;

import contract.HomeView;
import contract.SenderSelectionListener;

import dialog.InfoDialog;
import dialog.MessageDialog;

import ext.ActivityExtensions;
import ext.LifecycleExtensions;
import ext.ToastExtensions;
import ext.ViewExtensions;

import images.LogoUrls;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import model.QuizColorInfo;
import model.SenderAction;

import sender.SenderFragment;

import senders.SendersFragment;

import util.AppStoreLauncher;
import util.StatusBar;
import util.ThemeColors;

import viewmodel.HomeViewModel;

import widget.SnackbarController;

/**
 * Главный экран приложения. Содержит список отправителей.
 */
public final class HomeActivity extends BaseActivity<ActivityHomeBinding> implements HomeView, SenderSelectionListener, t_2<List<QuizColorInfo>> {
    // region Companion

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; the static Companion field below is built through this
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Static entry point to the instance parser; onCreate and onNewIntent both read the launch
         * sender id through it.
         */
        public static final Long senderIdFrom(Companion companion, Intent intent) {
            return companion.parseSenderId(intent);
        }

        /**
         * Maps the default back to null, so an intent without the extra yields null. Examples: an
         * extra of 42 gives 42, no extra gives null, and an explicit id of -5 also gives null.
         */
        private final Long parseSenderId(Intent intent) {
            // -5 marks a missing sender id
            Long senderId = Long.valueOf(intent.getLongExtra("LAUNCH_SENDER_ID", -5));
            if (!(senderId.longValue() != -5)) {
                senderId = null;
            }
            return senderId;
        }

        /**
         * The id is stored as a long extra to match getLongExtra in parseSenderId. An extra of
         * another type under this key would read back as the default and therefore as null.
         */
        public final Intent createIntent(Context context, long senderId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, HomeActivity.class);
            intent.putExtra("LAUNCH_SENDER_ID", senderId);
            return intent;
        }
    }
    // endregion


    public static final Companion Companion = new Companion(null);

    public static final int STABILITY = 8;

    /**
     * Created in onCreate; setSynchronizing throws if it runs before that.
     */
    private SnackbarController snackBarSynchronizing;

    /**
     * Public and unset at construction. Every view-model call in this class goes through
     * getViewModel, which throws until this field is assigned, so it must be set before onCreate
     * reaches setView.
     */
    public HomeViewModel viewModel;

    /**
     * Sender list used by getSenderStatus and by the menu title refresh. getData throws while
     * this is null.
     */
    public LiveData<List<QuizColorInfo>> data;

    /**
     * Starts as NoSelection, so the first options menu inflates the provider menu.
     */
    private ScreenState selectedState = ScreenState.NoSelection.INSTANCE;

    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the activity starts. requestNotificationPermission fires it.
     */
    private final androidx.activity.result.c_2<String> notificationPermissionLauncher;

    /**
     * NoSelection stands for the sender list with the default toolbar; SenderSelected stands for
     * one sender's detail, styled after that sender.
     */
    private interface ScreenState {

        public static final class NoSelection implements ScreenState {
            public static final NoSelection INSTANCE = new NoSelection();

            private NoSelection() {
            }
        }

        public static final class SenderSelected implements ScreenState {
            private final QuizColorInfo sender;
            /**
             * When true, showState skips showSenderList and the g(null) call on the transaction.
             */
            private final boolean silent;

            public final QuizColorInfo getSender() {
                return this.sender;
            }

            public final boolean isSilent() {
                return this.silent;
            }

            public SenderSelected(QuizColorInfo sender, boolean silent) {
                Intrinsics.checkNotNullParameter(sender, "sender");
                this.sender = sender;
                this.silent = silent;
            }
        }
    }

    /**
     * Hands the shared BindingInflater to BaseActivity, then registers the permission callback;
     * onNotificationPermissionResult acts only on a denial.
     */
    public HomeActivity() {
        super(BindingInflater.INSTANCE);
        androidx.activity.result.c_2<String> launcher = registerForActivityResult(new b.c_2(), granted -> onNotificationPermissionResult(this, granted));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.notificationPermissionLauncher = launcher;
    }

    /**
     * The order matters: the toolbar, the snackbar and the view-model wiring are set up before any
     * loading or opening of a sender can report back to this activity.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Makes the binding's toolbar the action bar; bindSender, resetToolbar and the menu
        // callbacks later work on it.
        setSupportActionBar(((ActivityHomeBinding) getBinding()).toolbar);
        // A duration of -2 is Snackbar's indefinite length, so the message stays until
        // setSynchronizing(false) hides it.
        Snackbar snackbarMake = Snackbar.make(((ActivityHomeBinding) getBinding()).getRoot(), R.string.synchronizing, -2);
        Intrinsics.checkNotNullExpressionValue(snackbarMake, "make(...)");
        this.snackBarSynchronizing = new SnackbarController(snackbarMake);
        // Only when back navigation is configured is onBackStackEmpty handed to the fragment
        // manager; it returns the screen to NoSelection once p0() reports 0.
        if (AppConfig.SHOW_BACK_NAVIGATION) {
            getSupportFragmentManager().l(() -> onBackStackEmpty(this));
        }
        ((ActivityHomeBinding) getBinding()).btnNotificationsPermission.setOnClickListener(view -> onNotificationsPermissionClick(this, view));
        getViewModel().setView(this);
        getViewModel().setListener(this);
        // Loading, sync and the update check wait until PushApp reports that it is ready.
        // openSender below runs at once and does not wait.
        PushApp.Companion.getInstance().runWhenReady(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                HomeActivity.this.getViewModel().loadSenders();
                HomeActivity.this.getViewModel().startSync();
                HomeActivity.this.getViewModel().checkUpdates();
                return Unit.INSTANCE;
            }
        });
        HomeViewModel viewModel = getViewModel();
        Companion companion = Companion;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // Passes null when the intent carries no sender id.
        viewModel.openSender(this, Companion.senderIdFrom(companion, intent));
        if (AppConfig.STORE == StoreType.RUSTORE) {
            // handleRuStoreResult receives the outcome and handleRuStoreError receives failures;
            // both hide the loading indicator.
            ng.e_2.a.c().m(result -> handleRuStoreResult(this, result)).l(throwable -> handleRuStoreError(this, throwable));
        }
        if (AppConfig.STORE == StoreType.RUSTORE) {
            // Each stored error of kind dh.a_2.a_3 reveals the background-work warning and binds
            // its button to that error. With several such errors, the last one holds the click
            // listener.
            for (dh.a_2 error : RuStoreErrors.Companion.getErrors()) {
                if (error instanceof dh.a_2.a_3) {
                    LinearLayout linearLayout = ((ActivityHomeBinding) getBinding()).llRuStoreBackgroundWorkWarning;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "llRuStoreBackgroundWorkWarning");
                    ViewExtensions.show(linearLayout, true);
                    ((ActivityHomeBinding) getBinding()).btnRuStoreBackgroundWork.setOnClickListener(view -> showRuStoreWarning(error, this, view));
                }
            }
        }
    }

    /**
     * Does nothing while no sender is selected. Otherwise it looks up the selected sender's status
     * through getData and, for each action item, picks between the paired titles (mute or unmute,
     * block or unblock, block-ad or unblock-ad) by testing be.q_2.F against the matching status
     * set from SenderAction.
     */
    @Override
    public void R(List<QuizColorInfo> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ScreenState screenState = this.selectedState;
        if (screenState instanceof ScreenState.SenderSelected) {
            Integer status = getSenderStatus(((ScreenState.SenderSelected) screenState).getSender().getId());
            // The menu and its items are null-guarded: findItem returns null for ids the inflated
            // menu lacks, such as under the provider menu, and those items are skipped.
            Menu menu = ((ActivityHomeBinding) getBinding()).toolbar.getMenu();
            MenuItem muteItem = menu != null ? menu.findItem(R.id.action_mute) : null;
            if (muteItem != null) {
                muteItem.setTitle(getString(be.q_2.F(SenderAction.Companion.getMutedStatuses(), status) ? R.string.bottom_sheet_menu_unmute : R.string.bottom_sheet_menu_mute));
            }
            MenuItem blockItem = menu != null ? menu.findItem(R.id.action_block) : null;
            if (blockItem != null) {
                blockItem.setTitle(getString(be.q_2.F(SenderAction.Companion.getBlockedStatuses(), status) ? R.string.bottom_sheet_menu_unblock : R.string.bottom_sheet_menu_block));
            }
            MenuItem blockAdItem = menu != null ? menu.findItem(R.id.action_block_ad) : null;
            if (blockAdItem != null) {
                blockAdItem.setTitle(getString(be.q_2.F(SenderAction.Companion.getBlockedAdStatuses(), status) ? R.string.bottom_sheet_menu_unblock_ad : R.string.bottom_sheet_menu_block_ad));
            }
        }
    }

    /**
     * Keeps at most one MessageDialog: if one is already among the manager's fragments, the
     * request and its callbacks are dropped. The callbacks are attached through
     * LifecycleExtensions.whenCreated on the dialog's lifecycle, not through newInstance.
     */
    @Override
    public void showMessageDialog(String title, String message, String positiveText, String negativeText, Function0<Unit> onPositive, Function0<Unit> onNegative) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        List<Fragment> fragments = getSupportFragmentManager().u0();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        Iterable<Fragment> iterable = fragments;
        boolean alreadyShown = false;
        // The empty-collection test only short-cuts an empty list; otherwise the loop stops at the
        // first MessageDialog found.
        if (!(iterable instanceof Collection) || !((Collection<Fragment>) iterable).isEmpty()) {
            Iterator<Fragment> it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next() instanceof MessageDialog) {
                    alreadyShown = true;
                    break;
                }
            }
        }
        if (alreadyShown) {
            return;
        }
        final MessageDialog messageDialog = MessageDialog.Companion.newInstance(title, message, positiveText, negativeText);
        androidx.lifecycle.h_2 lifecycle = messageDialog.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        LifecycleExtensions.whenCreated(lifecycle, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                messageDialog.setOnPositiveClick(onPositive);
                messageDialog.setOnNegativeClick(onNegative);
                return Unit.INSTANCE;
            }
        });
        messageDialog.show(getSupportFragmentManager(), messageDialog.getTag());
    }

    @Override
    public void setNotificationsWarningVisible(boolean visible) {
        LinearLayout linearLayout = ((ActivityHomeBinding) getBinding()).llNotificationsPermissionWarning;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llNotificationsPermissionWarning");
        ViewExtensions.setVisible(linearLayout, visible);
    }

    /**
     * The bar shows only when both visible and AppConfig.SHOW_LOGOS are true; with logos off it
     * stays hidden even while loading.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        ProgressBar progressBar = ((ActivityHomeBinding) getBinding()).pbLoading;
        Intrinsics.checkNotNullExpressionValue(progressBar, "pbLoading");
        ViewExtensions.setVisible(progressBar, visible && AppConfig.SHOW_LOGOS);
    }

    /**
     * Follows the same single-instance rule as showMessageDialog, keyed on InfoDialog; the close
     * action is attached through whenCreated on the new dialog's lifecycle.
     */
    @Override
    public void showInfoDialog(String title, String message, Function0<Unit> onCloseAction) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(onCloseAction, "onCloseAction");
        List<Fragment> fragments = getSupportFragmentManager().u0();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        Iterable<Fragment> iterable = fragments;
        boolean alreadyShown = false;
        if (!(iterable instanceof Collection) || !((Collection<Fragment>) iterable).isEmpty()) {
            Iterator<Fragment> it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next() instanceof InfoDialog) {
                    alreadyShown = true;
                    break;
                }
            }
        }
        if (alreadyShown) {
            return;
        }
        final InfoDialog infoDialog = InfoDialog.Companion.newInstance(title, message);
        androidx.lifecycle.h_2 lifecycle = infoDialog.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        LifecycleExtensions.whenCreated(lifecycle, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                infoDialog.setOnCloseAction(onCloseAction);
                return Unit.INSTANCE;
            }
        });
        infoDialog.show(getSupportFragmentManager(), infoDialog.getTag());
    }

    /**
     * Returns to the list and resets the toolbar; see showState.
     */
    @Override
    public void showEmptyState() {
        showState(ScreenState.NoSelection.INSTANCE);
    }

    /**
     * A tap in the list always opens the detail non-silently.
     */
    @Override
    public void onSenderClick(QuizColorInfo sender) {
        Intrinsics.checkNotNullParameter(sender, "sender");
        showState(new ScreenState.SenderSelected(sender, false));
    }

    /**
     * Opens the actions sheet for a sender unless one is already shown. The status comes from
     * data; if the sender is not in the list, or data holds no list yet, a toast appears and no
     * dialog opens. Each dialog callback sends the id it receives to the matching private action
     * through the access forwarders. Any exception while wiring or showing the dialog, or while
     * refreshing ThemeColors, is caught and only hides the loading indicator.
     */
    @Override
    public void showSenderActionsDialog(QuizColorInfo sender) {
        Intrinsics.checkNotNullParameter(sender, "sender");
        List<Fragment> fragments = getSupportFragmentManager().u0();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        Fragment shownDialog = null;
        for (Fragment fragment : fragments) {
            if (fragment instanceof SenderActionsDialog) {
                shownDialog = fragment;
                break;
            }
        }
        if (shownDialog != null) {
            return;
        }
        Integer senderStatus = getSenderStatus(sender.getId());
        if (senderStatus == null) {
            showSenderNotLoaded();
            return;
        }
        final SenderActionsDialog actionsDialog = SenderActionsDialog.Companion.newInstance(sender.getId(), senderStatus);
        try {
            androidx.lifecycle.h_2 lifecycle = actionsDialog.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
            LifecycleExtensions.whenCreated(lifecycle, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    actionsDialog.setOnRemoveSender(new Function1<Long, Unit>() {
                        @Override
                        public Unit invoke(Long senderId) {
                            HomeActivity.accessRemoveSender(HomeActivity.this, senderId.longValue());
                            return Unit.INSTANCE;
                        }
                    });
                    actionsDialog.setOnMuteSender(new Function1<Long, Unit>() {
                        @Override
                        public Unit invoke(Long senderId) {
                            HomeActivity.accessMuteSender(HomeActivity.this, senderId.longValue());
                            return Unit.INSTANCE;
                        }
                    });
                    actionsDialog.setOnBlockSender(new Function1<Long, Unit>() {
                        @Override
                        public Unit invoke(Long senderId) {
                            HomeActivity.accessBlockSender(HomeActivity.this, senderId.longValue());
                            return Unit.INSTANCE;
                        }
                    });
                    actionsDialog.setOnBlockSenderAd(new Function1<Long, Unit>() {
                        @Override
                        public Unit invoke(Long senderId) {
                            HomeActivity.accessBlockSenderAd(HomeActivity.this, senderId.longValue());
                            return Unit.INSTANCE;
                        }
                    });
                    return Unit.INSTANCE;
                }
            });
            actionsDialog.show(getSupportFragmentManager(), actionsDialog.getTag());
            ThemeColors.INSTANCE.refresh(requireContext());
        } catch (Exception exception) {
            ActivityExtensions.hideLoading(this);
        }
    }

    /**
     * Both branches act on the single snackbar built in onCreate; either one throws
     * UninitializedPropertyAccessException if called earlier.
     */
    @Override
    public void setSynchronizing(boolean synchronizing) {
        SnackbarController snackbar = null;
        if (synchronizing) {
            SnackbarController current = this.snackBarSynchronizing;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("snackBarSynchronizing");
            } else {
                snackbar = current;
            }
            snackbar.show();
            return;
        }
        SnackbarController current = this.snackBarSynchronizing;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackBarSynchronizing");
        } else {
            snackbar = current;
        }
        snackbar.hide();
    }

    /**
     * Unlike onSenderClick, the caller chooses silent. For example, silent true places the detail
     * without showSenderList and without the g(null) call.
     */
    @Override
    public void openSenderDetail(QuizColorInfo sender, boolean silent) {
        Intrinsics.checkNotNullParameter(sender, "sender");
        showState(new ScreenState.SenderSelected(sender, silent));
    }

    public final LiveData<List<QuizColorInfo>> getData() {
        LiveData<List<QuizColorInfo>> liveData = this.data;
        if (liveData != null) {
            return liveData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        return null;
    }

    /**
     * A null viewModel fails here with an exception naming the field.
     */
    public final HomeViewModel getViewModel() {
        HomeViewModel homeViewModel = this.viewModel;
        if (homeViewModel != null) {
            return homeViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }


    /**
     * Below API 33 nothing happens, since POST_NOTIFICATIONS is a runtime permission only from
     * Android 13. The launcher is not fired, and so onNotificationPermissionResult is not called.
     */
    @Override
    public void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            this.notificationPermissionLauncher.a("android.permission.POST_NOTIFICATIONS");
        }
    }

    /**
     * The menu follows selectedState. bindSender and resetToolbar end with invalidateMenu, so the
     * menu is rebuilt after every state change.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (selectedState instanceof ScreenState.NoSelection) {
            getMenuInflater().inflate(R.menu.notification_provider_menu, menu);
        } else {
            getMenuInflater().inflate(R.menu.notification_action_menu, menu);
        }
        return true;
    }

    /**
     * The single button runs onExitConfirmed, which finishes the activity.
     */
    @Override
    public void showLoadFailedDialog() {
        new androidx.appcompat.app.c_2.a_2(this).g(R.string.error_sender_not_loaded).d(false).j(R.string.exit, (dialogInterface, which) -> onExitConfirmed(this, dialogInterface, which)).a().show();
    }

    private final void showSenderNotLoaded() {
        String string = getString(R.string.error_sender_not_loaded);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ToastExtensions.showToast(this, string, 0, 2, null);
    }

    /**
     * Colors are resolved by ThemeColors from the sender's hex color with '#' prefixed for
     * Color.parseColor; for example, "1E88E5" becomes #1E88E5. If ThemeColors calls the supplier
     * with a malformed value, parseColor throws IllegalArgumentException. Text, window appearance,
     * logo, toolbar and status bar then follow, and invalidateMenu rebuilds the menu for the new
     * state.
     */
    private final void bindSender(final QuizColorInfo sender) {
        ThemeColors.Colors colors = ThemeColors.INSTANCE.resolve(this, new Function0<Integer>() {
            @Override
            public Integer invoke() {
                return Integer.valueOf(Color.parseColor('#' + sender.getColor()));
            }
        });
        final ActivityHomeBinding activityHomeBinding = (ActivityHomeBinding) getBinding();
        boolean isDark = colors.isDark();
        boolean showBackNavigation = AppConfig.SHOW_BACK_NAVIGATION;
        androidx.appcompat.app.a_2 supportActionBar = getSupportActionBar();
        // s(...) receives the value of AppConfig.SHOW_BACK_NAVIGATION, and the title view is
        // visible only when that flag is set; with it off, the title text is still set but hidden.
        if (showBackNavigation) {
            if (supportActionBar != null) {
                supportActionBar.s(true);
            }
        } else if (supportActionBar != null) {
            supportActionBar.s(false);
        }
        activityHomeBinding.textViewTitle.setTextColor(colors.getTextColor());
        activityHomeBinding.textViewTitle.setText(sender.getTitle());
        TextView textView = activityHomeBinding.textViewTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "textViewTitle");
        ViewExtensions.setVisible(textView, showBackNavigation);
        // The argument is the inverse of isDark, so light sender colors pass true and dark ones
        // pass false.
        new j2_2(getWindow(), ((ActivityHomeBinding) getBinding()).getRoot()).c(!isDark);
        // With logos off, ivLogoCustom keeps whatever visibility it already had.
        if (AppConfig.SHOW_LOGOS) {
            String logoUrl = LogoUrls.INSTANCE.getUrl(sender.getId(), false);
            // This sender gets the bundled logo as fallback
            if (sender.getId() == 1125963626) {
                // 8 and 0 are View.GONE and View.VISIBLE; for this sender the view is made visible
                // before the load begins.
                if (activityHomeBinding.ivLogoCustom.getVisibility() == 8) {
                    activityHomeBinding.ivLogoCustom.setVisibility(0);
                }
                zc.t_2.p(requireContext()).j(logoUrl).b(R.drawable.vestochka_sender_logo).d(activityHomeBinding.ivLogoCustom);
            } else {
                // For other senders, the callbacks decide visibility: a() shows a hidden logo and
                // b() hides a visible one.
                zc.t_2.p(requireContext()).j(logoUrl).e(activityHomeBinding.ivLogoCustom, new zc.e_2() {
                    @Override
                    public void a() {
                        if (activityHomeBinding.ivLogoCustom.getVisibility() == 8) {
                            activityHomeBinding.ivLogoCustom.setVisibility(0);
                        }
                    }

                    @Override
                    public void b() {
                        if (activityHomeBinding.ivLogoCustom.getVisibility() == 0) {
                            activityHomeBinding.ivLogoCustom.setVisibility(8);
                        }
                    }
                });
            }
        }
        activityHomeBinding.toolbar.setBackgroundColor(colors.getBackgroundColor());
        StatusBar.INSTANCE.setColor(this, colors.getBackgroundColor());
        invalidateMenu();
    }

    /**
     * Restores the list look: the app name as title, the list toolbar colors, a hidden logo and a
     * rebuilt menu. It follows bindSender's path for the status bar and window appearance, but
     * resolves them from the fixed senders_status_bar_background color.
     */
    private final void resetToolbar() {
        androidx.appcompat.app.a_2 supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.s(false);
        }
        final ActivityHomeBinding activityHomeBinding = (ActivityHomeBinding) getBinding();
        activityHomeBinding.toolbar.setBackgroundColor(androidx.core.content.a_2.c(this, R.color.senders_toolbar_background));
        activityHomeBinding.textViewTitle.setText(R.string.app_name);
        activityHomeBinding.textViewTitle.setTextColor(androidx.core.content.a_2.c(requireContext(), R.color.senders_toolbar_text_color));
        ImageView imageView = activityHomeBinding.ivLogoCustom;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivLogoCustom");
        ViewExtensions.hide(imageView, true);
        invalidateMenu();
        ThemeColors.Colors colors = ThemeColors.INSTANCE.resolve(this, new Function0<Integer>() {
            @Override
            public Integer invoke() {
                return Integer.valueOf(androidx.core.content.a_2.c(HomeActivity.this, R.color.senders_status_bar_background));
            }
        });
        new j2_2(getWindow(), ((ActivityHomeBinding) getBinding()).getRoot()).c(!colors.isDark());
        StatusBar.INSTANCE.setColor(this, colors.getBackgroundColor());
    }

    /**
     * selectedState is set first because bindSender and resetToolbar end with invalidateMenu, and
     * onCreateOptionsMenu reads selectedState. For SenderSelected, each call hands a new
     * SenderFragment for fl_fragment_container to the transaction with slide animations. For
     * NoSelection, it ensures the list and resets the toolbar without creating a detail fragment.
     */
    private final void showState(ScreenState screenState) {
        if (screenState instanceof ScreenState.SenderSelected) {
            this.selectedState = screenState;
            ScreenState.SenderSelected senderSelected = (ScreenState.SenderSelected) screenState;
            if (!senderSelected.isSilent()) {
                showSenderList(this);
            }
            QuizColorInfo sender = senderSelected.getSender();
            e0_2 transaction = getSupportFragmentManager().q();
            e0_2 addTransaction = transaction.q(R.anim.transation_slide_left_in, R.anim.transation_slide_right_out, R.anim.transation_slide_left_in, R.anim.transation_slide_right_out).b(R.id.fl_fragment_container, SenderFragment.Companion.newInstance(sender));
            Intrinsics.checkNotNullExpressionValue(addTransaction, "add(...)");
            if (!senderSelected.isSilent()) {
                addTransaction.g(null);
            }
            addTransaction.h();
            bindSender(sender);
            return;
        }
        if (Intrinsics.areEqual(screenState, ScreenState.NoSelection.INSTANCE)) {
            this.selectedState = screenState;
            showSenderList(this);
            resetToolbar();
        }
    }

    /**
     * A new SendersFragment is committed into the container unless be.q_2.L over the fragment list
     * yields a SendersFragment.
     */
    private static final void showSenderList(HomeActivity homeActivity) {
        List<Fragment> fragments = homeActivity.getSupportFragmentManager().u0();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        if (!(be.q_2.L(fragments) instanceof SendersFragment)) {
            homeActivity.getSupportFragmentManager().q().b(R.id.fl_fragment_container, new SendersFragment()).h();
        }
    }

    /**
     * These static forwarders let the SenderActionsDialog callbacks in showSenderActionsDialog
     * reach the private action methods.
     */
    public static final void accessBlockSender(HomeActivity homeActivity, long senderId) {
        homeActivity.blockSender(senderId);
    }

    public static final void accessBlockSenderAd(HomeActivity homeActivity, long senderId) {
        homeActivity.blockSenderAd(senderId);
    }

    public static final void accessMuteSender(HomeActivity homeActivity, long senderId) {
        homeActivity.muteSender(senderId);
    }

    public static final void accessRemoveSender(HomeActivity homeActivity, long senderId) {
        homeActivity.removeSender(senderId);
    }

    /**
     * Only opens ClearHistoryDialog for the id with the clear-history info text; this class takes
     * no further step after showing it.
     */
    private final void removeSender(long senderId) {
        ClearHistoryDialog.Companion companion = ClearHistoryDialog.Companion;
        String string = getString(R.string.notification_provider_clear_history_dialog_info);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ClearHistoryDialog clearHistoryDialog = companion.newInstance(senderId, string);
        clearHistoryDialog.show(getSupportFragmentManager(), clearHistoryDialog.getTag());
    }

    /**
     * Returns null in NoSelection, so each sender action in onOptionsItemSelected is ignored while
     * no sender is selected.
     */
    private final Long getSelectedSenderId() {
        ScreenState screenState = this.selectedState;
        ScreenState.SenderSelected senderSelected = screenState instanceof ScreenState.SenderSelected ? (ScreenState.SenderSelected) screenState : null;
        if (senderSelected != null) {
            QuizColorInfo sender = senderSelected.getSender();
            if (sender != null) {
                return Long.valueOf(sender.getId());
            }
        }
        return null;
    }

    /**
     * A linear scan of the current list for the first sender with this id. It returns null when
     * getData().e() gives null or no sender matches, and it throws through getData if data was
     * never assigned.
     */
    private final Integer getSenderStatus(long senderId) {
        List<QuizColorInfo> list = getData().e();
        Integer status = null;
        if (list != null) {
            QuizColorInfo found = null;
            Iterator<QuizColorInfo> it = list.iterator();
            while (it.hasNext()) {
                QuizColorInfo sender = it.next();
                if (sender.getId() == senderId) {
                    found = sender;
                    break;
                }
            }
            if (found != null) {
                status = found.getStatus();
            }
        }
        return status;
    }

    /**
     * The status is read at call time and passed as is, null included, to applyAction together
     * with the action type.
     */
    private final void muteSender(long senderId) {
        getViewModel().applyAction(SenderAction.Type.ACTION_MUTE, senderId, getSenderStatus(senderId));
    }

    private final void blockSender(long senderId) {
        getViewModel().applyAction(SenderAction.Type.ACTION_BLOCK, senderId, getSenderStatus(senderId));
    }

    private final void blockSenderAd(long senderId) {
        getViewModel().applyAction(SenderAction.Type.ACTION_BLOCK_AD, senderId, getSenderStatus(senderId));
    }

    /**
     * Unlike onCreate, a missing id or an id of -5 is ignored here, so openSender is not called
     * and the screen stays as it is.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Long senderId = Companion.senderIdFrom(Companion, intent);
            if (senderId != null) {
                getViewModel().openSender(this, senderId.longValue());
            }
        }
    }

    /**
     * The four sender actions apply to the selected sender and do nothing without one. Every
     * branch, handled or not, ends in the super call, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                getOnBackPressedDispatcher().f();
                break;
            case R.id.action_block:
                Long selectedSenderId = getSelectedSenderId();
                if (selectedSenderId != null) {
                    blockSender(selectedSenderId.longValue());
                    break;
                }
                break;
            case R.id.action_block_ad:
                Long selectedSenderId2 = getSelectedSenderId();
                if (selectedSenderId2 != null) {
                    blockSenderAd(selectedSenderId2.longValue());
                    break;
                }
                break;
            case R.id.action_clear_history:
                Long selectedSenderId3 = getSelectedSenderId();
                if (selectedSenderId3 != null) {
                    removeSender(selectedSenderId3.longValue());
                    break;
                }
                break;
            case R.id.action_mute:
                Long selectedSenderId4 = getSelectedSenderId();
                if (selectedSenderId4 != null) {
                    muteSender(selectedSenderId4.longValue());
                    break;
                }
                break;
            case R.id.action_settings:
                startActivity(new Intent(this, (Class<?>) SettingsActivity.class));
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * getData().h(this, this) here pairs with getData().m(this) in onStop, and each resume runs it
     * again; both calls throw if data was never assigned. The view model is also told each time
     * the screen resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData().h(this, this);
        getViewModel().onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getData().m(this);
    }

    /**
     * Runs through the listener set in onCreate; the screen returns to NoSelection only when p0()
     * reports 0.
     */
    private static final void onBackStackEmpty(HomeActivity homeActivity) {
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        if (homeActivity.getSupportFragmentManager().p0() == 0) {
            homeActivity.showState(ScreenState.NoSelection.INSTANCE);
        }
    }

    private static final void onNotificationsPermissionClick(HomeActivity homeActivity, View view) {
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        homeActivity.getViewModel().onNotificationsWarningClick(homeActivity);
    }

    /**
     * Both handled outcomes hide the loading indicator. Inside hg.a_2.b_2, a dh.a_2.b_2 value
     * opens the RuStoreDialogs dialog and any other value goes to oh.a_2.a with the activity.
     * Other result kinds are ignored and leave the loading indicator as it was.
     */
    private static final void handleRuStoreResult(HomeActivity homeActivity, hg.a_2 result) {
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        if (Intrinsics.areEqual(result, hg.a_2.a_3.a)) {
            ActivityExtensions.hideLoading(homeActivity);
        } else if (result instanceof hg.a_2.b_2) {
            ActivityExtensions.hideLoading(homeActivity);
            hg.a_2.b_2 unavailable = (hg.a_2.b_2) result;
            unavailable.a();
            if (unavailable.a() instanceof dh.a_2.b_2) {
                RuStoreDialogs.Companion.create(homeActivity).show();
            } else {
                oh.a_2.a(unavailable.a(), homeActivity);
            }
        }
    }

    /**
     * Always hides the loading indicator first. gg.a_2 failures split as in handleRuStoreResult;
     * any other Throwable only shows the error_ru_store_available toast.
     */
    private static final void handleRuStoreError(HomeActivity homeActivity, Throwable throwable) {
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        ActivityExtensions.hideLoading(homeActivity);
        if (throwable instanceof gg.a_2) {
            if (throwable instanceof dh.a_2.b_2) {
                RuStoreDialogs.Companion.create(homeActivity).show();
            } else {
                oh.a_2.a((gg.a_2) throwable, homeActivity);
            }
        } else {
            ToastExtensions.showToastRes(homeActivity, R.string.error_ru_store_available, 0, 2, null);
        }
    }

    /**
     * Replaces the RuStoreErrors list with be.q_2.V(errors, error) and hides the warning strip. It
     * then shows the background-work dialog, whose text embeds app_name and whose positive button
     * runs openRuStore.
     */
    private static final void showRuStoreWarning(dh.a_2 error, HomeActivity homeActivity, View view) {
        Intrinsics.checkNotNullParameter(error, "$error");
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        RuStoreErrors.Companion ruStoreErrors = RuStoreErrors.Companion;
        ruStoreErrors.setErrors(be.q_2.V(ruStoreErrors.getErrors(), error));
        LinearLayout linearLayout = ((ActivityHomeBinding) homeActivity.getBinding()).llRuStoreBackgroundWorkWarning;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llRuStoreBackgroundWorkWarning");
        ViewExtensions.hide(linearLayout, true);
        new androidx.appcompat.app.c_2.a_2(homeActivity).r(R.string.warning_rustore_backgroud_work).h(homeActivity.getString(R.string.warning_text_rustore_backgroud_work, new Object[]{homeActivity.getString(R.string.app_name)})).n(R.string.dialog_autostart_positive, (dialogInterface, which) -> openRuStore(homeActivity, dialogInterface, which)).a().show();
    }

    /**
     * Opens the store entry through AppStoreLauncher, using the package name given here.
     */
    private static final void openRuStore(HomeActivity homeActivity, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        AppStoreLauncher.INSTANCE.open(homeActivity, "ru.vk.store");
    }

    private static final void onExitConfirmed(HomeActivity homeActivity, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        homeActivity.finish();
    }

    /**
     * A grant needs no handling; only a denial is passed on to the view model.
     */
    private static final void onNotificationPermissionResult(HomeActivity homeActivity, Boolean granted) {
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        if (!granted) {
            homeActivity.getViewModel().onNotificationsPermissionDenied(homeActivity);
        }
    }
}
