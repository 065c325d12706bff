/*
 * Updates the verification controls on the personal profile as the user edits the email field.
 * After each edit, the typed text is compared with the stored address in SchoolConfig, and the
 * saved verification flags decide which controls show.
 */
package com.allaro.view.menu.profileMenu.personal

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.allaro.models.SchoolConfig

class PersonalEmailVerifTextWatcher internal constructor(
    private val data: SchoolConfig,
    private val fragment: PersonalFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        // An edited address differs from the one that was verified, so all three indicators are
        // hidden.
        if ("${data.siswa_email}".isNotEmpty() && s.toString() != "${data.siswa_email}") {
            fragment.binding.btnSendVerif.visibility = View.GONE
            fragment.binding.textUnverfied.visibility = View.GONE
            fragment.binding.verifiedLogo.visibility = View.GONE
        } else if (data.is_verified_siswa_email) {
            fragment.binding.btnSendVerif.visibility = View.GONE
            fragment.binding.textUnverfied.visibility = View.GONE
            fragment.binding.verifiedLogo.visibility = View.VISIBLE
        } else if (data.is_available_siswa_email) {
            fragment.binding.btnSendVerif.visibility = View.VISIBLE
            fragment.binding.textUnverfied.visibility = View.VISIBLE
        }
    }
}
