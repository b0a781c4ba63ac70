/*
 * Feeds LiveData updates into InsurancesListFragment, with a final selector choosing both the
 * handler and the cast applied to the value. The list entity and a String each have one selector.
 * Health, dental and protected-bag insurance data each have two selectors that lead to the same
 * handler.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.fragments;

import androidx.lifecycle.Observer;

import br.com.pelnenia.blackjack.ceapay.services.data.model.DentalInsuranceDataEntity;
import br.com.pelnenia.blackjack.ceapay.services.data.model.HealthInsuranceDataEntity;
import br.com.pelnenia.blackjack.ceapay.services.data.model.InsurancesListEntity;
import br.com.pelnenia.blackjack.ceapay.services.data.model.ProtectedBagInsuranceDataEntity;

public final class InsurancesListObserver implements Observer {
    /**
     * 0 is the list entity and 1 is a String. 2 and 3 are health data and 4 and 5 are dental data.
     * 6, and every other number including negatives, is protected-bag data.
     */
    public final int selector;
    public final InsurancesListFragment fragment;

    public InsurancesListObserver(InsurancesListFragment insurancesListFragment, int i) {
        this.selector = i;
        this.fragment = insurancesListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        InsurancesListFragment insurancesListFragment = this.fragment;
        switch (i) {
            case 0:
                InsurancesListFragment.handleInsurancesList(insurancesListFragment, (InsurancesListEntity) obj);
                return;
            case 1:
                InsurancesListFragment.handleStringResult(insurancesListFragment, (String) obj);
                return;
            // Selectors 2 and 3 run identical code, so two streams carrying
            // HealthInsuranceDataEntity share one handler, and changing that handler affects both.
            case 2:
                InsurancesListFragment.handleHealthInsurance(insurancesListFragment, (HealthInsuranceDataEntity) obj);
                return;
            case 3:
                InsurancesListFragment.handleHealthInsurance(insurancesListFragment, (HealthInsuranceDataEntity) obj);
                return;
            // Selectors 4 and 5 likewise share handleDentalInsurance, so the two dental streams
            // cannot be told apart once inside the fragment.
            case 4:
                InsurancesListFragment.handleDentalInsurance(insurancesListFragment, (DentalInsuranceDataEntity) obj);
                return;
            case 5:
                InsurancesListFragment.handleDentalInsurance(insurancesListFragment, (DentalInsuranceDataEntity) obj);
                return;
            // Selector 6 and the default branch both go to handleProtectedBagInsurance, so
            // selector 7, or any unlisted number, behaves exactly like 6.
            case 6:
                InsurancesListFragment.handleProtectedBagInsurance(insurancesListFragment, (ProtectedBagInsuranceDataEntity) obj);
                return;
            default:
                InsurancesListFragment.handleProtectedBagInsurance(insurancesListFragment, (ProtectedBagInsuranceDataEntity) obj);
                return;
        }
    }
}
