/*
 * Applies saved payout details to MyWithdrawalFragment. The API returns them as a JSON array. For
 * each entry, the ids, bank, branch, account name and account number are copied into the
 * fragment's fields, and then the bank tab or the mobile tab is filled in and selected. Every
 * entry overwrites the same fields and selects a tab, so the last entry in the array decides what
 * is shown. On the bank path the bank name is looked up in the fragment's bankNames list, the
 * spinner is moved to it, and the fragment is asked to load that bank's branches.
 */
package app.doctor.callbacks;

import java.util.ArrayList;

import api2.BaseApiClient;

import net.lorvabex.professionals.customs.MaterialDialogSpinner;
import net.lorvabex.professionals.customs.MaterialEditText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class BankDetailsLoadCallback implements BaseApiClient.ApiCallback  {

    @Override
    public void onSuccess2(String message, String data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        // An empty data string leaves the fragment untouched. An empty array still switches to the
        // bank tab, so the user can enter new details.
        if (!data.isEmpty()) {

            try {
                JSONArray jSONArray = new JSONArray(data);
                if(jSONArray.length() == 0) {
                    owner.selectBankTab();
                }
                for (int i = 0; i < jSONArray.length(); i++) {

                    JSONObject object = jSONArray.getJSONObject(i);
                    owner.selectedBranchId = object.getInt("id");
                    owner.paymentMethod =  object.getString("service_type");

                    // The bank and branch objects are optional. A JSON null skips the block, and
                    // the fragment keeps whatever name and id it already held for them.
                    if(!jSONArray.getJSONObject(i).isNull("bank")) {
                        JSONObject objBank = jSONArray.getJSONObject(i).getJSONObject("bank");
                        owner.bankName = objBank.getString("name");
                        owner.selectedBankIndex = objBank.getInt("id");
                    }

                    if(!jSONArray.getJSONObject(i).isNull("branch")) {
                        JSONObject objBranch = jSONArray.getJSONObject(i).getJSONObject("branch");
                        owner.branchName = objBranch.getString("name");
                        owner.selectedBranchIndex = objBranch.getInt("id");
                    }

                    owner.accountName = object.getString("account_name");
                    owner.branchName = object.getString("branch_name");
                    owner.accountNumber = object.getString("account_number");

                    // Only the exact service_type "bank" takes the bank path. Any other value is
                    // treated as a mobile payout whose number is carried in account_number.
                    if(Intrinsics.areEqual(owner.paymentMethod,"bank")) {
                        // With no bank name there is nothing to match against bankNames, so the
                        // branch spinner is disabled instead of being filled.
                        if(owner.bankName != null) {
                            ArrayList<String> bankNames =owner.bankNames;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bankNames,"<this>");
                            // If the name is not in bankNames, indexOf returns -1 and the
                            // bank spinner and branches are left as they are.
                            int position = bankNames.indexOf(owner.bankName);
                            if (position >= 0) {
                                ((MaterialDialogSpinner) owner.binding.includedLayout.bankSpinner).setSelection(position);
                                // banks is indexed in step with bankNames, so the same position
                                // gives the bank whose id the branch request needs.
                                String bankId = owner.banks.get(position).id;
                                Intrinsics.checkNotNullExpressionValue(bankId,"banks[position].id");
                                owner.getBranches(bankId);
                            }
                        } else {
                            ((MaterialDialogSpinner) owner.binding.includedLayout.branchSpinner).setEnabled(false);
                        }
                        if(owner.accountName != null)
                        ((MaterialEditText) owner.binding.includedLayout.accountNameInput).setText(owner.accountName);
                        if(owner.accountNumber != null)
                        ((MaterialEditText) owner.binding.includedLayout.accountNumberInput).setText(owner.accountNumber);
                        owner.selectBankTab();
                    } else {
                        // An empty account number leaves the mobile field's current text in place
                        // rather than clearing it.
                        if (!Intrinsics.areEqual(owner.accountNumber,"")) {
                            owner.binding.contentBinding.mobileNumberInput.setText(owner.accountNumber);
                        }
                        owner.selectMobileTab();
                    }
                }

            } catch (JSONException em) {
                // A missing key or bad type stops the loop at that entry. Fields copied before the
                // error stay set, and no tab may be selected for that entry.
                em.printStackTrace();
            }
        }
    }

    public final MyWithdrawalFragment owner;

    public BankDetailsLoadCallback(MyWithdrawalFragment fragment) {
        owner=fragment;
    }

    /**
     * Failures only check their arguments. No message is shown, and the form keeps its current
     * state.
     */
    @Override
    public void onFailure(String message, String error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message,"message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error,"error");
    }
}
