/*
 * Asks the fragment's view model to send a verification email to the address currently typed in
 * the email field.
 */
package com.allaro.view.menu.profileMenu.personal

import android.view.View

class PersonalSendEmailVerifClickListener(
    private val anchorView: View,
    private val fragment: PersonalFragment,
    private val idSiswa: String?,
    private val depKode: String?
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.vm.sendEmailVerif(
            fragment.binding.pEmail.text.toString(),
            "$idSiswa",
            "$depKode",
            anchorView.context
        )
    }
}
