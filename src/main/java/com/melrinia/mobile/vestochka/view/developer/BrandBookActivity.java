/*
 * Developer screen that inflates a view-binding layout and puts Compose content into its
 * composeView. onCreate sets SetContentLambda as that content, and it calls ComposeLayout.
 * ComposeLayout wraps a column in AppTheme: a "Primary:" caption, a gap, a full-width primary
 * button, a gap, a "Primary (disabled):" caption, a gap and a full-width disabled-primary button.
 * TextLabel and both content lambdas can skip their body when the composer allows it. TextLabel
 * and ComposeLayout register restart lambdas that call them again with their captured arguments.
 */
package com.melrinia.mobile.vestochka.view.developer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.Modifier;

import b0.c1_2;
import b0.d0_2;
import b0.k_2;

import b2.h_2;
import b2.t_2;

import d0.c2_2;
import d0.j2_2;
import d0.j_2;
import d0.l2_2;
import d0.m_2;
import d0.n3_2;
import d0.o_2;
import d0.w_2;

import databinding.ActivityBrandBookBinding;

import h1.i0_2;
import h1.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import s.h0_2;

import styles.ButtonStyles;

import u0.n1_2;

import ui.AppButtonKt;
import ui.AppThemeKt;

public final class BrandBookActivity extends AppCompatActivity {
    /**
     * Set once in onCreate from inflate; onCreate reads it back through null checks that throw
     * Kotlin's uninitialized-property exception.
     */
    private ActivityBrandBookBinding binding;

    private final void TextLabel(String text, m_2 $composer, int $changed) {
        int $dirty = $changed;
        // The composer returned by q(...) is used for the body in place of the parameter, and y()
        // on it at the end yields the restart scope.
        m_2 $composer2 = $composer.q(1362848770);
        if (($changed & 0xe) == 0) {
            // When the caller left the text bits of $changed at zero, they are filled from
            // $composer2.O(text): 4 if it returns true, else 2.
            $dirty = ($composer2.O(text) ? 4 : 2) | $changed;
        }
        // The body is skipped via A() only when the masked flags equal 2 and t() is true; $changed
        // 0 with O(text) false gives $dirty 2, so 2 & 0xb is 2 and the skip is allowed.
        if (($dirty & 0xb) == 2 && $composer2.t()) {
            $composer2.A();
        } else {
            // The same K() check guards V and U, so the trace start and end calls come as a pair.
            if (o_2.K()) {
                o_2.V(1362848770, $dirty, -1,
                        "com.melrinia.mobile.vestochka.view.developer.BrandBookActivity.TextLabel (BrandBookActivity.kt:82)");
            }
            long fontSize = t_2.d(14);
            // The font size comes from t_2.d(14) and the style from n1_2.o over theme values; only
            // $dirty & 0xe, the text bits set above, is forwarded together with a fixed constant.
            c1_2.b(text, null, n1_2.o(d0_2.a.a($composer2, d0_2.b).i(), k_2.a.d($composer2, k_2.b), 0.0F, 0.0F, 0.0F, 14, null), fontSize,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, $dirty & 0xe | 0xc00, 0, 131058);
            if (o_2.K()) {
                o_2.U();
            }
        }
        // y() may return null, and then no restart is registered.
        j2_2 scopeUpdate$iv = $composer2.y();
        if (scopeUpdate$iv != null) {
            // Restarts TextLabel when its scope is recomposed
            final class RestartTextLabel extends Lambda implements Function2 {
                public final void restart(m_2 composer, int flags) {
                    // The restart uses the captured text and $changed with its lowest bit set
                    // through c2_2.a, not the flags it receives.
                    BrandBookActivity.access$TextLabel(BrandBookActivity.this, text, composer, c2_2.a($changed | 1));
                }

                RestartTextLabel() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((m_2) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate$iv.a(new RestartTextLabel());
        }
    }

    /**
     * Static bridge that lets ContentLambda and RestartTextLabel call the private TextLabel.
     */
    public static final void access$TextLabel(BrandBookActivity activity, String text, m_2 $composer, int $changed) {
        activity.TextLabel(text, $composer, $changed);
    }

    public final void ComposeLayout(m_2 $composer, int $changed) {
        m_2 $composer2 = $composer.q(-303482072);
        if (o_2.K()) {
            o_2.V(-303482072, $changed, -1,
                    "com.melrinia.mobile.vestochka.view.developer.BrandBookActivity.ComposeLayout (BrandBookActivity.kt:54)");
        }
        // Column with the labelled samples of the primary button
        final class ContentLambda extends Lambda implements Function2 {
            public final void content(m_2 composer, int flags) {
                // Same skip rule as TextLabel: masked flags of 2 with t() true emit nothing.
                if ((flags & 0xb) == 2 && composer.t()) {
                    composer.A();
                } else {
                    if (o_2.K()) {
                        o_2.V(-1174847483, flags, -1,
                                "com.melrinia.mobile.vestochka.view.developer.BrandBookActivity.ComposeLayout.<anonymous> (BrandBookActivity.kt:56)");
                    }
                    BrandBookActivity activity = BrandBookActivity.this;
                    // The three e(...) calls and the s() call below open four scopes, matched by
                    // the K(), L(), K(), K() sequence after the second button; keep openings and
                    // closings paired when editing.
                    composer.e(-483455358);
                    Modifier.Companion modifier = Modifier.Companion;
                    i0_2 measurePolicy = s.g_2.a(s.a_2.a.c(), p0.b_2.a.e(), composer, 0);
                    composer.e(-1323940314);
                    int compositeKeyHash = j_2.a(composer, 0);
                    w_2 localMap = composer.E();
                    j1.g_2.a_2 nodeCompanion = j1.g_2.J;
                    Function0<j1.g_2> constructor = nodeCompanion.a();
                    Function3<l2_2<j1.g_2>, m_2, Integer, Unit> materializer = x_2.b(modifier);
                    if (!(composer.w() instanceof d0.f_2)) {
                        j_2.c();
                    }
                    composer.s();
                    if (composer.n()) {
                        // When n() is true the node constructor is passed to N; otherwise G() is
                        // called instead.
                        composer.N(constructor);
                    } else {
                        composer.G();
                    }
                    m_2 updater = n3_2.a(composer);
                    // The measure policy and the local map are each written into the node through
                    // the companion setter paired with it.
                    n3_2.b(updater, measurePolicy, nodeCompanion.e());
                    n3_2.b(updater, localMap, nodeCompanion.g());
                    Function2 setCompositeKeyHash = nodeCompanion.b();
                    // The key hash is written only when n() is true or the stored g() differs, so
                    // an unchanged hash causes no write.
                    if (updater.n() || !Intrinsics.areEqual(updater.g(), compositeKeyHash)) {
                        updater.H(compositeKeyHash);
                        updater.B(compositeKeyHash, setCompositeKeyHash);
                    }
                    // The materializer applies Modifier.Companion to the node before the captions
                    // and buttons are emitted.
                    materializer.invoke(l2_2.a(l2_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    s.j_2 columnScope = s.j_2.a;
                    // Flags 70 are fixed here; 70 & 0xe is 6, not zero, so TextLabel keeps them
                    // and does not call O(text).
                    BrandBookActivity.access$TextLabel(activity, "Primary:", composer, 70);
                    float spacing = 8;
                    // An 8-unit gap from h_2.i(spacing) goes into h0_2.a; the same call recurs
                    // twice more around the second caption.
                    h0_2.a(androidx.compose.foundation.layout.e_2.i(modifier, h_2.i(spacing)), composer, 6);
                    BrandBookActivity$OnPrimaryClick onPrimaryClick = BrandBookActivity$OnPrimaryClick.INSTANCE;
                    Modifier fillWidth = androidx.compose.foundation.layout.e_2.h(modifier, 0.0F, 1, null);
                    ButtonStyles styles = ButtonStyles.INSTANCE;
                    // The first button differs from the second only in its click singleton, style
                    // and trailing int arguments; the third argument is false in both.
                    AppButtonKt.AppButton(onPrimaryClick, fillWidth, false, null, null, null, null, null, styles.primary(), composer, 100663350, 252);
                    h0_2.a(androidx.compose.foundation.layout.e_2.i(modifier, h_2.i(spacing)), composer, 6);
                    BrandBookActivity.access$TextLabel(activity, "Primary (disabled):", composer, 70);
                    h0_2.a(androidx.compose.foundation.layout.e_2.i(modifier, h_2.i(spacing)), composer, 6);
                    Modifier fillWidthDisabled = androidx.compose.foundation.layout.e_2.h(modifier, 0.0F, 1, null);
                    AppButtonKt.AppButton(BrandBookActivity$OnDisabledPrimaryClick.INSTANCE, fillWidthDisabled, false, null, null, null, null, null, styles.disabledPrimary(), composer, 100663734,
                            248);
                    composer.K();
                    composer.L();
                    composer.K();
                    composer.K();
                    if (o_2.K()) {
                        o_2.U();
                    }
                }
            }

            ContentLambda() {
                super(2);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                content((m_2) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }
        }
        // AppTheme gets ContentLambda wrapped by k0.c_2.b under the same key that ContentLambda
        // passes to its trace call.
        AppThemeKt.AppTheme(null, (Function2) k0.c_2.b($composer2, -1174847483, true, new ContentLambda()), $composer2, 48, 1);
        if (o_2.K()) {
            o_2.U();
        }
        // As in TextLabel, y() may be null, and then no restart is registered.
        j2_2 scopeUpdate$iv = $composer2.y();
        if (scopeUpdate$iv != null) {
            // Restarts ComposeLayout when its scope is recomposed
            final class RestartComposeLayout extends Lambda implements Function2 {
                public final void restart(m_2 composer, int flags) {
                    // The restart uses the captured $changed passed through c2_2.a($changed | 1),
                    // not the flags it receives.
                    BrandBookActivity.this.ComposeLayout(composer, c2_2.a($changed | 1));
                }

                RestartComposeLayout() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((m_2) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate$iv.a(new RestartComposeLayout());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root view becomes the content view before the Compose content is attached to
        // composeView.
        ActivityBrandBookBinding inflate = ActivityBrandBookBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        ActivityBrandBookBinding contentBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        // The field is read back and checked again; contentBinding ends up holding the same
        // binding as inflate.
        ActivityBrandBookBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            contentBinding = currentBinding;
        }
        // Content for composeView: unless skipped, it calls ComposeLayout with flags 8.
        final class SetContentLambda extends Lambda implements Function2 {
            public final void content(m_2 composer, int flags) {
                if ((flags & 0xb) == 2 && composer.t()) {
                    composer.A();
                } else {
                    if (o_2.K()) {
                        o_2.V(-312227331, flags, -1,
                                "com.melrinia.mobile.vestochka.view.developer.BrandBookActivity.onCreate.<anonymous> (BrandBookActivity.kt:50)");
                    }
                    BrandBookActivity.this.ComposeLayout(composer, 8);
                    if (o_2.K()) {
                        o_2.U();
                    }
                }
            }

            SetContentLambda() {
                super(2);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                content((m_2) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }
        }
        // k0.c_2.c wraps SetContentLambda under the same key its trace call uses; setContent
        // attaches it as the content of the binding's composeView.
        contentBinding.composeView.setContent((Function2) k0.c_2.c(-312227331, true, new SetContentLambda()));
    }
}
