// Stand-in for the PremiumHelper library's secret (debug) settings screen, which can't be had here: only the
// config-source toggle that callers read.
package com.zipoapps.premiumhelper.ui.settings.secret

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButtonToggleGroup

class PhSecretSettingsActivity : AppCompatActivity() {
    val c: Lazy<d_2> = lazy { ViewModelProvider(this)[d_2::class.java] }
    lateinit var d_4: Binding

    companion object {
        const val f = 0
    }

    class Binding(val h: MaterialButtonToggleGroup)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        d_4 = Binding(MaterialButtonToggleGroup(this))
        setContentView(d_4.h)
    }
}
