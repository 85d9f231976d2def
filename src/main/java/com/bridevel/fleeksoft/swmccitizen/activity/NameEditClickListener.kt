/*
 * Toggles the profile name field between viewing and editing, keyed on the edit button's tag
 * string "edit" or "done". Entering edit mode swaps the icon to a check, enables and focuses the
 * field and shows the keyboard. Pressing done validates the text, then either restores view mode
 * for an unchanged name or passes the trimmed name to the login view model's updateName.
 */
package com.bridevel.fleeksoft.swmccitizen.activity

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bridevel.fleeksoft.swmccitizen.R

class NameEditClickListener(private val profileActivity: ProfileActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val imageViewEditName = profileActivity.binding.editNameButton
        // The tag must be a String; a null tag makes the cast throw.
        if ("edit" == imageViewEditName.tag as String) {
            imageViewEditName.tag = "done"
            imageViewEditName.setImageResource(R.drawable.ic_check_black_24dp)

            profileActivity.binding.name.isEnabled = true
            profileActivity.binding.name.requestFocus()

            ProfileActivity.accessGetImm(profileActivity).showSoftInput(profileActivity.binding.name, InputMethodManager.SHOW_IMPLICIT)

        } else {
            val editTextName = profileActivity.binding.name
            val name = editTextName.text.toString()
            // Only the trimmed length counts: "  Ab c  " trims to "Ab c", length 4, so the error
            // shows and the field stays in done mode.
            if (TextUtils.isEmpty(name) || name.trim { it <= ' ' }.length < 5) {
                val nameInputLayout = profileActivity.binding.inputLayoutName
                nameInputLayout.error = "Please enter minimum 5 character Full Name"
                return
            } else {
                profileActivity.binding.inputLayoutName.error = null
            }

            // An unchanged name leaves edit mode without an update; a change of case is saved.
            if (name == profileActivity.userModel.name) {
                imageViewEditName.tag = "edit"
                imageViewEditName.setImageResource(R.drawable.ic_edit)

                profileActivity.binding.name.isEnabled = false
                return
            }

            // The comparison above uses the untrimmed text, so "Abcde " differs from a stored
            // "Abcde" and reaches here; this branch leaves the tag on done and the field enabled.
            ProfileActivity.accessGetLoginViewModel(profileActivity).updateName(name.trim())
        }
    }
}
