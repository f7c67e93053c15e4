/*
 * Works out which generated binding class to build for an inflated layout of this module.
 * getDataBinder looks the layout resource id up in layoutIds to get a local index from 1 to 25,
 * then checks the root view's tag against the single tag string expected for that index before
 * constructing the matching binding. getLayoutId goes the other way, from a tag string through
 * LayoutTags to the resource id, and convertBrIdToString maps a BR field id to its name through
 * InnerBrLookup. The tables and the switch share one set of layouts, so adding, renaming or
 * removing a layout means editing all of them together.
 */
package com.melrinia.mobile.vestochka;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.databinding.FragmentNotificationMenuDialogBindingImpl;
import app.databinding.ActivityNotificationProvidersBindingImpl;
import app.databinding.ItemNotificationConfirmBindingImpl;
import app.databinding.ItemNotificationDateBindingImpl;
import app.databinding.ItemNotificationBindingImpl;
import app.databinding.FragmentComplainNotificationBindingImpl;
import app.databinding.ActivityConfirmNotificationBindingImpl;
import app.databinding.DialogBiometricBindingImpl;
import app.databinding.ComponentNumpadBindingImpl;
import app.databinding.FragmentSettingsLocaleListBindingImpl;
import app.databinding.FragmentNotificationProviderBottomSheetBindingImpl;
import app.databinding.ItemNotificationImageBindingImpl;
import app.databinding.FragmentEnterOtpBindingImpl;
import app.databinding.ActivityBindDeviceBindingImpl;
import app.databinding.ActivityConfirmByPinBindingImpl;
import app.databinding.ActivityEnterPinBindingImpl;
import app.databinding.ActivitySetPinBindingImpl;
import app.databinding.FragmentEditorTextBindingImpl;
import app.databinding.ItemProviderNotificationBindingImpl;
import app.databinding.ActivityNotificationBindingImpl;
import app.databinding.FragmentNotificationProviderDialogBindingImpl;
import app.databinding.FragmentWarningBindingImpl;
import app.databinding.ItemSettingsLocaleBindingImpl;
import app.databinding.ActivityDetailsImageBindingImpl;
import app.databinding.ActivitySettingsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled in static blocks, and nothing here writes to it afterwards, so an
 * instance carries no state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps an R.layout resource id to the local index used by the switch in getDataBinder;
     * SparseIntArray.get returns 0 for a key that was never put, so 0 means the layout is not one
     * of this module's and real indices start at 1. The initial capacity of 25 equals the number
     * of entries.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(25);

    static {
        // Each index must equal the case number that builds the binding for the same layout;
        // activity_bind_device is put as 1, and case 1 checks its tag and builds
        // ActivityBindDeviceBindingImpl. A wrong number sends the view to another layout's case,
        // whose tag check then throws IllegalArgumentException.
        layoutIds.put(R.layout.activity_bind_device, 1);
        layoutIds.put(R.layout.activity_confirm_by_pin, 2);
        layoutIds.put(R.layout.activity_confirm_notification, 3);
        layoutIds.put(R.layout.activity_details_image, 4);
        layoutIds.put(R.layout.activity_enter_pin, 5);
        layoutIds.put(R.layout.activity_notification, 6);
        layoutIds.put(R.layout.activity_notification_providers, 7);
        layoutIds.put(R.layout.activity_set_pin, 8);
        layoutIds.put(R.layout.activity_settings, 9);
        layoutIds.put(R.layout.component_numpad, 10);
        layoutIds.put(R.layout.dialog_biometric, 11);
        layoutIds.put(R.layout.fragment_complain_notification, 12);
        layoutIds.put(R.layout.fragment_editor_text, 13);
        layoutIds.put(R.layout.fragment_enter_otp, 14);
        layoutIds.put(R.layout.fragment_notification_menu_dialog, 15);
        layoutIds.put(R.layout.fragment_notification_provider_bottom_sheet, 16);
        layoutIds.put(R.layout.fragment_notification_provider_dialog, 17);
        layoutIds.put(R.layout.fragment_settings_locale_list, 18);
        layoutIds.put(R.layout.fragment_warning, 19);
        layoutIds.put(R.layout.item_notification, 20);
        layoutIds.put(R.layout.item_notification_confirm, 21);
        layoutIds.put(R.layout.item_notification_date, 22);
        layoutIds.put(R.layout.item_notification_image, 23);
        layoutIds.put(R.layout.item_provider_notification, 24);
        // Index 25 is also the highest case in the switch; a new layout takes the next number and
        // needs its own case.
        layoutIds.put(R.layout.item_settings_locale, 25);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is sized for its single element, a mapper from the data binding base adapters
        // package, returned as this mapper's only dependency.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. Returns null when layoutId is not in layoutIds,
     * throws RuntimeException when the layout is known but the view has no tag, and throws
     * IllegalArgumentException when a tag is present but is not the exact string for that layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For R.layout.component_numpad this yields 10; for any layout id not put in the static
        // block it yields 0, and the method goes straight to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so views from other
            // layouts get null without needing a tag.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is a case for every index from 1 to 25, so once localizedLayoutId is positive
            // each path either returns a new binding or throws.
            switch (localizedLayoutId) {
                case  1: {
                    // Calling equals on the constant means any tag that is not this exact String,
                    // including an object of another type, fails the match and reaches the throw
                    // below; there is no trimming or case folding.
                    if ("layout/activity_bind_device_0".equals(tag)) {
                        return new ActivityBindDeviceBindingImpl(bindingComponent, view);
                    }
                    // The message names the expected layout and appends the received tag through
                    // string concatenation, which uses the tag's toString.
                    throw new IllegalArgumentException("The tag for activity_bind_device is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_confirm_by_pin_0".equals(tag)) {
                        return new ActivityConfirmByPinBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_confirm_by_pin is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_confirm_notification_0".equals(tag)) {
                        return new ActivityConfirmNotificationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_confirm_notification is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_details_image_0".equals(tag)) {
                        return new ActivityDetailsImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_details_image is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_enter_pin_0".equals(tag)) {
                        return new ActivityEnterPinBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_enter_pin is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_notification_0".equals(tag)) {
                        return new ActivityNotificationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_notification_providers_0".equals(tag)) {
                        return new ActivityNotificationProvidersBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notification_providers is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/activity_set_pin_0".equals(tag)) {
                        return new ActivitySetPinBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_pin is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new ActivitySettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/component_numpad_0".equals(tag)) {
                        return new ComponentNumpadBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for component_numpad is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/dialog_biometric_0".equals(tag)) {
                        return new DialogBiometricBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_biometric is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/fragment_complain_notification_0".equals(tag)) {
                        return new FragmentComplainNotificationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_complain_notification is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/fragment_editor_text_0".equals(tag)) {
                        return new FragmentEditorTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_editor_text is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/fragment_enter_otp_0".equals(tag)) {
                        return new FragmentEnterOtpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_enter_otp is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/fragment_notification_menu_dialog_0".equals(tag)) {
                        return new FragmentNotificationMenuDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notification_menu_dialog is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/fragment_notification_provider_bottom_sheet_0".equals(tag)) {
                        return new FragmentNotificationProviderBottomSheetBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notification_provider_bottom_sheet is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/fragment_notification_provider_dialog_0".equals(tag)) {
                        return new FragmentNotificationProviderDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notification_provider_dialog is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/fragment_settings_locale_list_0".equals(tag)) {
                        return new FragmentSettingsLocaleListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings_locale_list is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/fragment_warning_0".equals(tag)) {
                        return new FragmentWarningBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_warning is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/item_notification_0".equals(tag)) {
                        return new ItemNotificationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/item_notification_confirm_0".equals(tag)) {
                        return new ItemNotificationConfirmBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_notification_confirm is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/item_notification_date_0".equals(tag)) {
                        return new ItemNotificationDateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_notification_date is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/item_notification_image_0".equals(tag)) {
                        return new ItemNotificationImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_notification_image is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/item_provider_notification_0".equals(tag)) {
                        return new ItemProviderNotificationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_provider_notification is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/item_settings_locale_0".equals(tag)) {
                        return new ItemSettingsLocaleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_settings_locale is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup gave 0, since every known index returns or throws inside
        // the switch.
        return null;
    }

    /**
     * The multi-view overload never builds a binding. With a non-empty array and a known layoutId
     * it only checks that the first view has a tag, throwing RuntimeException if not; a null or
     * empty array, an unknown layout or a tagged first view all end in return null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views != null && views.length != 0) {
             // Same lookup as the single-view overload: 0 means the layout is not in this module's
             // table, and the method returns null at once.
             if(layoutIds.get(layoutId) > 0) {
                 // Only views[0] is checked; tags on later views in the array are not read.
                 if(views[0].getTag() == null) {
                     throw new RuntimeException("view must have a tag");
                 }
             } else {
                 return null;
             }
        }
        return null;
    }
    /**
     * Reverse lookup from a view tag to its R.layout id, returning 0 for a null tag or a tag not
     * in LayoutTags, the same value layoutIds gives for an unknown layout.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // "layout/fragment_warning_0" gives R.layout.fragment_warning, while
        // "layout/fragment_warning_1" is not a key and gives 0; the ternary keeps the unboxing of
        // tmpVal from throwing NullPointerException on a miss.
        Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns the field name for a BR id, such as "item" for BR.item; SparseArray.get gives
        // null for an id that InnerBrLookup does not hold.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Nested holder, so sKeys is built when the class is first used, on the first
     * convertBrIdToString call, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * Seven entries, each mapping a BR constant to its name as text; a new bindable property
         * needs a line here for its name to be found.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(7);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.preview, "preview");
            sKeys.put(BR.title, "title");
            sKeys.put(BR.item, "item");
            sKeys.put(BR.notification, "notification");
            sKeys.put(BR.menu, "menu");
            sKeys.put(BR.itemId, "itemId");
        }
    }

    /**
     * Built lazily like InnerBrLookup: tagToLayoutId is filled on the first getLayoutId call with
     * a non-null tag.
     */
    private static class LayoutTags {
        /**
         * Keys are the exact tag strings that getDataBinder compares against and values are the
         * R.layout ids used as keys of layoutIds, so for each of the 25 layouts a tag resolved
         * here leads to the case that accepts that same tag.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(25);

        static {
            // Each tag must match character for character the string tested in the matching switch
            // case; a difference makes getDataBinder throw IllegalArgumentException for a view
            // whose tag getLayoutId accepted.
            tagToLayoutId.put("layout/activity_bind_device_0", R.layout.activity_bind_device);
            tagToLayoutId.put("layout/activity_confirm_by_pin_0", R.layout.activity_confirm_by_pin);
            tagToLayoutId.put("layout/activity_confirm_notification_0", R.layout.activity_confirm_notification);
            tagToLayoutId.put("layout/activity_details_image_0", R.layout.activity_details_image);
            tagToLayoutId.put("layout/activity_enter_pin_0", R.layout.activity_enter_pin);
            tagToLayoutId.put("layout/activity_notification_0", R.layout.activity_notification);
            tagToLayoutId.put("layout/activity_notification_providers_0", R.layout.activity_notification_providers);
            tagToLayoutId.put("layout/activity_set_pin_0", R.layout.activity_set_pin);
            tagToLayoutId.put("layout/activity_settings_0", R.layout.activity_settings);
            tagToLayoutId.put("layout/component_numpad_0", R.layout.component_numpad);
            tagToLayoutId.put("layout/dialog_biometric_0", R.layout.dialog_biometric);
            tagToLayoutId.put("layout/fragment_complain_notification_0", R.layout.fragment_complain_notification);
            tagToLayoutId.put("layout/fragment_editor_text_0", R.layout.fragment_editor_text);
            tagToLayoutId.put("layout/fragment_enter_otp_0", R.layout.fragment_enter_otp);
            tagToLayoutId.put("layout/fragment_notification_menu_dialog_0", R.layout.fragment_notification_menu_dialog);
            tagToLayoutId.put("layout/fragment_notification_provider_bottom_sheet_0", R.layout.fragment_notification_provider_bottom_sheet);
            tagToLayoutId.put("layout/fragment_notification_provider_dialog_0", R.layout.fragment_notification_provider_dialog);
            tagToLayoutId.put("layout/fragment_settings_locale_list_0", R.layout.fragment_settings_locale_list);
            tagToLayoutId.put("layout/fragment_warning_0", R.layout.fragment_warning);
            tagToLayoutId.put("layout/item_notification_0", R.layout.item_notification);
            tagToLayoutId.put("layout/item_notification_confirm_0", R.layout.item_notification_confirm);
            tagToLayoutId.put("layout/item_notification_date_0", R.layout.item_notification_date);
            tagToLayoutId.put("layout/item_notification_image_0", R.layout.item_notification_image);
            tagToLayoutId.put("layout/item_provider_notification_0", R.layout.item_provider_notification);
            tagToLayoutId.put("layout/item_settings_locale_0", R.layout.item_settings_locale);
        }
    }
}
