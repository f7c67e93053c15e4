/*
 * Function0 singleton passed as the click callback of the second AppButton in BrandBookActivity,
 * the one styled with disabledPrimary; invoke runs the empty onClick and returns Unit, so a click
 * changes nothing.
 */
package com.melrinia.mobile.vestochka.view.developer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Click handler of the disabled primary button sample; does nothing
final class BrandBookActivity$OnDisabledPrimaryClick extends Lambda implements Function0 {
    public static final BrandBookActivity$OnDisabledPrimaryClick INSTANCE = new BrandBookActivity$OnDisabledPrimaryClick();

    public final void onClick() {
    }

    BrandBookActivity$OnDisabledPrimaryClick() {
        super(0);
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
