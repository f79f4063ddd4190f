// Stand-in for UMP's consent information: consent (and so the privacy options) is not required
// unless a test sets required.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {

    public static boolean required = false;

    /**
     * Kept per instance, and each getConsentInformation call gives a new instance, unlike UMP's
     * single shared instance.
     */
    private boolean updated = false;

    public enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        updated = true;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return updated;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        if (!updated) return PrivacyOptionsRequirementStatus.UNKNOWN;
        return required ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}
