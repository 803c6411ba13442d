/*
 * Shows the signed-in user's wallet balance and transaction history, and lets the user top the
 * wallet up. Setup sends a Wallet request to the view model and observes two LiveData streams.
 * Wallet results fill the balance and list, while a successful charge result sends a fresh Wallet
 * request, so the screen always reloads from the server. Topping up runs from the bottom sheet
 * through onChargeClicked to the payment screen, then back through the result launcher, which
 * sends a ChargeWallet request. Loading states show a progress overlay, and errors go to
 * CommonUtil.
 */
package com.belvotia.client.ui.profile

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvotia.client.R
import com.belvotia.client.listners.OnChargeClickedListener
import com.belvotia.client.models.user.WalletResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.ui.main.ClientProfileViewModel
import com.belvotia.client.ui.main.ProfileStateIntent
import com.belvotia.client.ui.payement.PaymentActivity
import com.belvotia.client.ui.payement.sheet.ChargeWalletSheet
import com.belvotia.client.ui.profile.adapters.WalletTransactionsAdapter
import com.belvotia.client.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode

@AndroidEntryPoint
class ClientWalletActivity : Hilt_ClientWalletActivity(), OnChargeClickedListener {
    // Layout Manager
    private lateinit var linearLayoutManager: LinearLayoutManager
    // adapter
    private lateinit var walletTransactionsAdapter: WalletTransactionsAdapter
    // viewModel
    private val viewModel: ClientProfileViewModel by viewModels()
    // call back from payment activity to get the result if success or not
    var paymentActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // The launcher is created as a field initializer, so it is registered before the
            // activity starts, as the result API requires. Missing result data or extras throw
            // here.
            val data = result.data!!
            // Each extra is read with toString, so a missing key gives the text "null" rather than
            // failing, and the amount travels on as text.
            val transactionId = data.extras!!["transaction_id"].toString()
            val status = data.extras!!["status_code"].toString()
            val amount = data.extras!!["amount"].toString()
            // Only an exact "success" status charges the wallet. Any other status, or a result
            // code other than RESULT_OK, is dropped with no message.
            if (status == "success") {
                viewModel.setStateEvent(
                    ProfileStateIntent.ChargeWallet(
                        mSharedPrefManager.authToken!!,
                        transactionId, amount
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Opens the wallet screen from another activity with no extras.
         */
        fun startActivity(act: AppCompatActivity) {
            val startClientIntent = Intent(act, ClientWalletActivity::class.java)
            act.startActivity(startClientIntent)
        }
    }


    override fun getToolbar(): Toolbar {
        return findViewById(R.id.toolbarView)
    }

    /**
     * The stored auth token must be present or this throws. The list is set up before the
     * observers, because a wallet result needs the adapter.
     */
    override fun initializeComponents() {
        findViewById<AppCompatTextView>(R.id.tv_title).text = getString(R.string.wallet)
        val authToken = mSharedPrefManager.authToken!!
        viewModel.setStateEvent(ProfileStateIntent.Wallet(authToken))
        setUpRecyclers()
        setupObservers()
        // The sheet gets this activity as both context and OnChargeClickedListener, so the chosen
        // amount comes back through onChargeClicked.
        findViewById<AppCompatTextView>(R.id.btnAddBalance).setOnClickListener {
            val sheet = ChargeWalletSheet(
                this@ClientWalletActivity,
                this@ClientWalletActivity
            )
            sheet.show()
        }
    }

    private fun setUpRecyclers() {
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvTransaction).let {
            it.layoutManager = linearLayoutManager
            // The adapter is kept in a field because onGettingTransactions submits lists to it.
            // That lateinit field must be set before any wallet success is observed.
            walletTransactionsAdapter = WalletTransactionsAdapter(this)
            it.adapter = walletTransactionsAdapter
        }


    }

    private fun setupObservers() {
        // Loading shows the overlay and every other state hides it. Each error kind fills a
        // different argument of handleAllKindOfExceptions: unknown errors the second, network
        // errors the third, and API message and code the fourth and fifth.
        viewModel.wallet.observe(this) { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    // A success whose body has no data throws here.
                    val data = response.body.data!!
                    onGettingTransactions(data)
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this,
                        null,
                        null,
                        response.body.message,
                        response.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this,
                        null,
                        response.error,
                        null,
                        null
                    )
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this,
                        response.error,
                        null,
                        null,
                        null
                    )
                }
            }
        }
        // A successful charge does not change the balance on screen itself. It sends a new Wallet
        // request, so the shown balance and list come only from the wallet response.
        viewModel.chargeWallet.observe(this) { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    showAndHideProgress(false)
                    val authToken = mSharedPrefManager.authToken!!
                    viewModel.setStateEvent(ProfileStateIntent.Wallet(authToken))
                }
                is NetworkResponse.ApiError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this,
                        null,
                        null,
                        response.body.message,
                        response.code
                    )
                }
                is NetworkResponse.Loading -> {
                    showAndHideProgress(true)
                }
                is NetworkResponse.NetworkError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this,
                        null,
                        response.error,
                        null,
                        null
                    )
                }
                is NetworkResponse.UnknownError -> {
                    showAndHideProgress(false)
                    CommonUtil.handleAllKindOfExceptions(
                        this,
                        response.error,
                        null,
                        null,
                        null
                    )
                }
            }
        }
    }


    /**
     * True shows the overlay. False uses GONE, so the overlay takes no layout space.
     */
    private fun showAndHideProgress(b: Boolean) {
        if (b) findViewById<RelativeLayout>(R.id.loadingContainerWallet).visibility = View.VISIBLE
        else findViewById<RelativeLayout>(R.id.loadingContainerWallet).visibility = View.GONE
    }

    private fun onGettingTransactions(it: WalletResponse.Wallet) {
        findViewById<AppCompatTextView>(R.id.tvWalletSallary).text =
            "${
                BigDecimal(it.wallet!!.toDouble()).setScale(2, RoundingMode.HALF_EVEN).toString()
            } ${mContext!!.getString(R.string.sar)}"

        // A null transaction list throws. An empty list swaps the RecyclerView for the empty
        // layout.
        if (it.transactions!!.size == 0) {
          findViewById<RelativeLayout>(R.id.emptyLayoutTransactions).visibility =View.VISIBLE
          findViewById<RecyclerView>(R.id.rvTransaction).visibility =View.GONE
        }
        else {
          findViewById<RecyclerView>(R.id.rvTransaction).visibility =View.VISIBLE
          findViewById<RelativeLayout>(R.id.emptyLayoutTransactions).visibility =View.GONE
            // After the new list is handed over, every row is told to rebind.
            walletTransactionsAdapter.submitList(it.transactions)
            walletTransactionsAdapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutResource(): Int = R.layout.activity_client_wallet


    /**
     * The amount from the sheet and the stored user id go to the payment screen as "value" and
     * "userId", and the outcome arrives in paymentActivityResultLauncher.
     */
    override fun onChargeClicked(amount: Int) {
        val intent = Intent(
            this@ClientWalletActivity,
            PaymentActivity::class.java
        ).putExtra("userId", mSharedPrefManager.userData.id)
            .putExtra("value", amount)
        paymentActivityResultLauncher.launch(intent)

    }

    /**
     * Enables the back action for this screen.
     */
    override fun isEnableBack(): Boolean = true
}
