/*
 * Declares the hook through which a component injects a VerificationOTPActivity's members.
 */
package com.belvotia.client.ui.authentication.otpVerify;

public interface VerificationOTPActivity_GeneratedInjector {
  void injectVerificationOTPActivity(VerificationOTPActivity verificationOTPActivity);
}
