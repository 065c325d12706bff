package com.allaro.view.menu.profileMenu.personal

import android.view.View
import android.widget.Button

class PersonalFragmentShowConfigInlinedOnClickClosure(
    private val anchorView: View,
    private val fragment: PersonalFragment,
    private val idSiswa: String?,
    private val depKode: String?
) : View.OnClickListener {
    override fun onClick(v: View) {
        val button = anchorView as Button
        fragment.vm.sendEmailVerif(
            fragment.binding.pEmail.text.toString(),
            "$idSiswa",
            "$depKode",
            button.context
        )
    }
}
