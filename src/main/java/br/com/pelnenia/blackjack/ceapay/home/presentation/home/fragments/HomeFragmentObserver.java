/*
 * Dispatches each LiveData value to one of many static HomeFragment relay methods. The id fixed
 * when the observer is built picks both the target method and the cast applied to the value. The
 * fragment and id are final, so one instance serves one stream for its whole life. Ids 0 to 20
 * each map to their own method, and any other id, including negatives, falls to relayPairData.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments;

import androidx.lifecycle.Observer;

import br.com.pelnenia.blackjack.ceapay.home.domain.model.AccountValuesModel;
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEALoanDetailEntity;
import br.com.pelnenia.blackjack.ceapay.services.data.model.DentalInsuranceDataEntity;
import br.com.pelnenia.blackjack.ceapay.services.data.model.HealthInsuranceDataEntity;
import br.com.pelnenia.blackjack.ceapay.services.data.model.ProtectedBagInsuranceDataEntity;
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel;

import java.util.List;

import kotlin.Pair;

/* Forwards LiveData changes to the HomeFragment callback selected by callbackId. */
public final class HomeFragmentObserver implements Observer {
    /**
     * Selects the switch branch and so also fixes the expected value type. It must match what the
     * observed LiveData emits, or the cast throws ClassCastException.
     */
    public final int callbackId;
    public final HomeFragment fragment;

    public HomeFragmentObserver(HomeFragment homeFragment, int i) {
        this.callbackId = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each case returns right after its call, so exactly one relay runs per change. Null
        // values pass every cast and reach the relay as they are.
        switch (this.callbackId) {
            case 0:
                HomeFragment.relayAccountValues(this.fragment, (AccountValuesModel) obj);
                return;
            // Cases 1 to 4, 8, 15 and 18 all expect a kotlin Pair but go to different methods.
            // Swapping ids between Pair-valued streams therefore compiles and runs but calls the
            // wrong handler.
            case 1:
                HomeFragment.relayFetchCurrentOpenInvoiceLoading(this.fragment, (Pair) obj);
                return;
            case 2:
                HomeFragment.relayPairResult(this.fragment, (Pair) obj);
                return;
            case 3:
                HomeFragment.relayPairResponse(this.fragment, (Pair) obj);
                return;
            case 4:
                HomeFragment.relayPairUpdate(this.fragment, (Pair) obj);
                return;
            case 5:
                HomeFragment.relayFlag(this.fragment, (Boolean) obj);
                return;
            case 6:
                HomeFragment.relayFlagUpdate(this.fragment, (Boolean) obj);
                return;
            case 7:
                HomeFragment.relayFlagState(this.fragment, (Boolean) obj);
                return;
            case 8:
                HomeFragment.relayPairEvent(this.fragment, (Pair) obj);
                return;
            case 9:
                HomeFragment.relayProtectedBagInsurance(this.fragment, (ProtectedBagInsuranceDataEntity) obj);
                return;
            case 10:
                HomeFragment.relayDentalInsurance(this.fragment, (DentalInsuranceDataEntity) obj);
                return;
            case 11:
                HomeFragment.relayStatementOpenInvoice(this.fragment, (StatementOpenInvoiceModel) obj);
                return;
            case 12:
                HomeFragment.relayHealthInsurance(this.fragment, (HealthInsuranceDataEntity) obj);
                return;
            case 13:
                HomeFragment.relayText(this.fragment, (String) obj);
                return;
            case 14:
                HomeFragment.relayLoanDetail(this.fragment, (CEALoanDetailEntity) obj);
                return;
            case 15:
                HomeFragment.relayPairState(this.fragment, (Pair) obj);
                return;
            case 16:
                HomeFragment.relayOpenInvoiceModel(this.fragment, (StatementOpenInvoiceModel) obj);
                return;
            // The List-valued cases 17, 19 and 20 pass the list first and the fragment second, the
            // reverse of the other relay calls.
            case 17:
                HomeFragment.relayAvailableServicesResponse((List) obj, this.fragment);
                return;
            case 18:
                HomeFragment.relayPairStatus(this.fragment, (Pair) obj);
                return;
            case 19:
                HomeFragment.relayNewsResponse((List) obj, this.fragment);
                return;
            case 20:
                HomeFragment.relayListResponse((List) obj, this.fragment);
                return;
            // Reached for id 21 and for any id not listed above, such as -1.
            default:
                HomeFragment.relayPairData(this.fragment, (Pair) obj);
                return;
        }
    }
}
