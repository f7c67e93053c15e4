/*
 * Function0 singleton passed as the click callback of the first AppButton in BrandBookActivity,
 * styled with primary; invoke runs the empty onClick and returns Unit, so the sample has no click
 * effect.
 */
package com.melrinia.mobile.vestochka.view.developer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Click handler of the enabled primary button sample; does nothing
final class BrandBookActivity$OnPrimaryClick extends Lambda implements Function0 {
    public static final BrandBookActivity$OnPrimaryClick INSTANCE = new BrandBookActivity$OnPrimaryClick();

    public final void onClick() {
    }

    BrandBookActivity$OnPrimaryClick() {
        super(0);
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
