/*
 * Runs the screen where a user types a four-digit code sent to their phone, finishing either
 * sign-in or registration depending on the flag in the launching intent. The digit fields inside
 * one container get text and key listeners, so focus moves forward while typing and back on
 * delete, and their contents are joined into the code. The verify button sends a login or
 * registration request to the view model as a state intent, and resend asks for a new code. Both
 * results come back through LiveData observers that toggle a spinner and report errors. A
 * successful verify saves the user and bearer token and replaces the task with the main screen,
 * while a two-minute countdown decides when resend is offered.
 */
package com.belvotia.client.ui.authentication.otpVerify

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.belvotia.client.R
import com.belvotia.client.listners.OnTextChangeListener
import com.belvotia.client.models.user.UserModel
import com.belvotia.client.models.user.requests.VerifyCodeRequest
import com.belvotia.client.models.user.requests.VerifyLoginRequest
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.main.MainActivity
import com.belvotia.client.utils.CommonUtil
import com.belvotia.client.utils.KeyboardUtils
import com.belvotia.client.utils.TextWatcherListener

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_verification_otp_activity.*

import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class VerificationOTPActivity : Hilt_VerificationOTPActivity(), OnTextChangeListener {
    private val viewModel: VerificationOTPViewModel by viewModels()
    /**
     * Extras are read lazily with the keys written by the companion's startActivity; a missing
     * extra becomes an empty string rather than null.
     */
    private val mPhone: String by lazy { intent.getStringExtra("phone") ?: "" }
    private val mPhoneCode: String by lazy { intent.getStringExtra("phone_code") ?: "" }
    /**
     * An empty or unknown flag matches no branch in the click handler or in onVerify, so pressing
     * verify then does nothing.
     */
    private val mFlag: String by lazy { intent.getStringExtra("flag") ?: "" }

    /**
     * Filled by listenerForEditText in the order the fields sit in their container; the 4 is only
     * the initial capacity, not a limit.
     */
    private val editTextArray = ArrayList<EditText>(4)
    /**
     * Collects text passed to onTextChangeListener with a non-null position, and is compared
     * against the last typed character when a field holds two characters.
     */
    private var numTemp: String? = null

    override fun initializeComponents() {
        // The countdown starts as soon as the screen is set up; resend is shown again only from
        // the timer's onFinish.
        timerTicker()
        listenerForEditText()
        setupObservers()
        btnVerify.setOnClickListener {
            when (mFlag) {
                FLAG_SIGN_IN -> {
                    // Sign-in and registration run the same four-digit check but build different
                    // request types; the login request carries extra fixed fields beyond the code,
                    // phone code, phone and device token.
                    if (isValid()) {
                        val request = VerifyLoginRequest(
                            testCodeValidity(), mPhoneCode, mPhone,
                            mSharedPrefManager.deviceToken ?: "", "android",
                            "42.3255", "42.3255", "Cairo"
                        )
                        viewModel.setStateEvent(AuthStateIntent.VerifyLogin(request))
                    }
                }
                FLAG_REGISTER -> {
                    if (isValid()) {
                        val request = VerifyCodeRequest(
                            testCodeValidity(), mPhoneCode, mPhone,
                            mSharedPrefManager.deviceToken ?: "", "android"
                        )
                        viewModel.setStateEvent(AuthStateIntent.Verify(request))
                    }
                }
            }
        }
        btnResend.setOnClickListener {
            viewModel.setStateEvent(AuthStateIntent.Resend(mPhoneCode, mPhone))
        }
    }


    /**
     * testCodeValidity returns either a four-character code or an empty string, so in practice the
     * length check fails only when some field is left empty.
     */
    private fun isValid(): Boolean {
        return when {
            testCodeValidity().length < 4 -> {
                CommonUtil.makeFailToast(
                    this, getString(R.string.please_write_the_received_code)
                )
                false
            }
            else -> true
        }
    }

    /**
     * Each observer shows the spinner on Loading and restores the verify button on every other
     * outcome, so a failed request leaves the screen usable again.
     */
    private fun setupObservers() {

        //observe on state events

        viewModel.user.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // The user model is taken from the response body's data and may be null, which
                    // onVerify ignores.
                    onVerify(it.body.data)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext, msg = it.body.message, code = it.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext, null, it.error
                    )
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, it.error)
                }
            }
        }


        viewModel.resend.observe(this) {
            when (it) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)

                    // A successful resend hides the button again and starts a fresh two-minute
                    // countdown, which makes it visible once more when it ends.
                    btnResend.visibility = View.GONE
                    timerTicker()


                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext,
                        msg = it.body.message,
                        code = it.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(mContext, null, it.error)
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        mContext, it.error,
                    )
                }
            }
        }


    }


    /**
     * Register and sign-in store the same three values, with the token prefixed as "Bearer
     * <token>", before opening the main screen.
     */
    private fun onVerify(user: UserModel?) {
        user?.let {
            when (mFlag) {
                FLAG_REGISTER -> {
                    mSharedPrefManager.setUserData(it)
                    mSharedPrefManager.setAuthToken("Bearer %s".format(it.token))
                    mSharedPrefManager.setLoginStatus(true)
                    MainActivity.startActivity(this)
                    // finishAffinity closes this screen and the activities below it in the task
                    // with the same affinity, so Back from the main screen cannot return to the
                    // authentication flow.
                    finishAffinity()
                }
                FLAG_SIGN_IN -> {
                    mSharedPrefManager.setUserData(it)
                    mSharedPrefManager.setAuthToken("Bearer %s".format(it.token))
                    mSharedPrefManager.setLoginStatus(true)
                    MainActivity.startActivity(this)
                    finishAffinity()
                }
                FLAG_FORGET -> {
                }
            }
        }

    }

    /**
     * Counts down two minutes, updating the timer text and progress,
     * then shows the resend button.
     */
    private fun timerTicker() {

        object : CountDownTimer(120000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Minutes and leftover seconds are split out of the remaining time, for example
                // 95000 ms gives 1 minute and 95 - 60 = 35 seconds, shown as "  01:35".
                timerCount.text = java.lang.String.format(
                    "  0%d:%d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(
                                    millisUntilFinished
                                )
                            )
                )
                // The raw remaining milliseconds are passed as progress, counting down from 120000
                // to the last tick.
                circularProgressBar.progress = millisUntilFinished.toFloat()
            }

            override fun onFinish() {
                timerCount.text = "00:00"
                btnResend.visibility = View.VISIBLE
            }
        }.start()
    }

    private fun validations(): Boolean {
        if (testCodeValidity().isEmpty()) {
            editTextArray[0].error = "من فضلك أدخل الكود المرسل إليك"
            return false
        }
        return true
    }


    // Joins the digit fields; returns the code once it has 4 characters, otherwise empty.
    private fun testCodeValidity(): String {
        var code = ""
        for (editText in editTextArray) {
            code += editText.text.toString().trim()
            if (code.trim().length == 4)
                return code
        }
        return ""
    }


    private fun listenerForEditText() {
        // Every child of the container is visited, but only EditText children are stored, each at
        // the same index it has in the container.
        val length = etForgetPasswordMobileNumber.childCount
        if (length > 0) {
            for (i in 0 until length) {
                digit1.requestFocus()
                val imgr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imgr.showSoftInput(digit1, InputMethodManager.SHOW_IMPLICIT)
                val v = etForgetPasswordMobileNumber.getChildAt(i)
                if (v is EditText) {
                    editTextArray.add(i, v)
                    editTextArray[i].addTextChangedListener(TextWatcherListener(this))
                    // On a delete key-down in any field but the first, the field is cleared and
                    // focus moves to the previous field with the caret at its end. Returning false
                    // still lets the field handle the key itself.
                    editTextArray[i].setOnKeyListener { _, keyCode, event ->
                        if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.action == KeyEvent.ACTION_DOWN)) {
                            if (i != 0) {
                                editTextArray[i].text.clear()
                                editTextArray[i - 1].requestFocus()
                                editTextArray[i - 1].setSelection(editTextArray[i - 1].length())
                            }
                        }
                        false
                    }
                }
            }
        }
        // After wiring, the first field takes focus and the soft keyboard is requested for it.
        editTextArray[0].requestFocus()
        KeyboardUtils.showSoftInput(editTextArray[0], this)
    }

    /**
     * Called from the TextWatcherListener attached to each digit field. A non-null position with
     * non-empty text only records the text in numTemp; otherwise the changed field is found by
     * matching its Editable.
     */
    override fun onTextChangeListener(text: String?, position: Int?, s: Editable?) {
        if (position != null && text != "") {
            numTemp += text
        } else {
            Log.d("VerifyAct", "afterTextChanged: " + editTextArray.size)
            for (index in editTextArray.indices) {
                if (s == editTextArray[index].editableText) {
                    if (s!!.isBlank()) {
                        return
                    }
                    when {
                        // One character in a field moves focus to the next field. In the last
                        // field, the joined code is computed instead.
                        s.length == 1 -> {
                            if (index != editTextArray.size - 1) {
                                editTextArray[index + 1].requestFocus()
                                editTextArray[index + 1].setSelection(editTextArray[index + 1].length())
                                return
                            }
                            Log.d("CodeFinal", "onTextChangeListener: >> ${testCodeValidity()}")
                            if (testCodeValidity().isNotEmpty())
                                AuthStateIntent.Verify(
                                    VerifyCodeRequest(
                                        testCodeValidity(), mPhoneCode, mPhone,
                                        mSharedPrefManager.deviceToken ?: "", "android"
                                    )
                                )
                        }
                        // When a second character lands in a field, only one is kept. For example,
                        // "3" followed by typing "5" gives "35", and the field is reset to "5"
                        // unless "5" equals numTemp, in which case "3" stays. Calling setText
                        // fires the field's text watcher again.
                        s.length >= 2 -> {
                            val temp = s.toString().substring(s.length - 1, s.length)
                            if (temp != numTemp) {
                                editTextArray[index].setText(temp)
                            } else {
                                editTextArray[index].setText(
                                    s.toString().substring(0, s.length - 1)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Swapping the verify button for the spinner while a request runs keeps the button from being
     * pressed again mid-request.
     */
    private fun showAndHideProgress(isShow: Boolean) {
        if (isShow) {
            btnVerify.visibility = View.GONE
            spin_kit_verify.visibility = View.VISIBLE
        } else {
            btnVerify.visibility = View.VISIBLE
            spin_kit_verify.visibility = View.GONE
        }
    }

    companion object {
        const val FLAG_SIGN_IN = "sign_in"
        const val FLAG_REGISTER = "register"
        const val FLAG_FORGET = "forget"

        /**
         * Callers pass one of the three flag constants; the extra keys here must stay in step with
         * the lazy reads at the top of the class.
         */
        fun startActivity(act: AppCompatActivity, flag: String, phone: String, phoneCode: String) {
            act.startActivity(
                Intent(act, VerificationOTPActivity::class.java)
                    .putExtra("flag", flag)
                    .putExtra("phone", phone)
                    .putExtra("phone_code", phoneCode)
            )
        }
    }

    /**
     * The synthetic view references used above, such as digit1, timerCount and btnResend, resolve
     * against this layout.
     */
    override fun getLayoutResource() = R.layout.activity_verification_otp_activity

    override fun getToolbar(): Toolbar? = null

    override fun isEnableBack() = false
}
