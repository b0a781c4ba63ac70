/*
 * LiveData observer that dispatches each new value by kind. Kind 0 sends a LifecycleOwner to the
 * FragmentViewBindingDelegate callback, and any other kind sends contracted loan details to
 * ContractedCEALoanListFragment. The owner and value are cast to the types of the chosen branch,
 * so a mismatched pair throws ClassCastException.
 */
package ela.cea.app.common.util.extension.fragment;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAPersonalLoanContractedDetails;
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.fragments.ContractedCEALoanListFragment;

public final class FragmentObserver implements Observer {
	public final int kind;
	public final Object owner;

	public FragmentObserver(Object owner, int kind){
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onChanged(Object obj){
		switch (kind) {
			case 0: FragmentViewBindingDelegate$1.onLifecycleOwnerChanged((FragmentViewBindingDelegate) owner, (LifecycleOwner) obj); return;
			default: ContractedCEALoanListFragment.onContractedDetailsChanged((ContractedCEALoanListFragment) owner, (CEAPersonalLoanContractedDetails) obj); return;
		}
	}
}
