/*
 * Builds a colour from the progress of three sliders and repaints a preview swatch on every
 * change. On confirm it passes the colour to a listener set through setOnColorListener and then
 * dismisses; cancel only dismisses.
 */
package com.jalvolio.two.teleprompter.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.jalvolio.two.teleprompter.R

/**
 * Picks a colour from red, green and blue sliders; "确定" hands it to the listener.
 */
class ColorPickerDialog(private val title: String) : DialogFragment() {

    interface OnColorListener {
        fun onEnsure(color: Int)
    }

    /**
     * Null until set; confirming without a listener just closes the dialog.
     */
    private var listener: OnColorListener? = null

    /**
     * Returns the dialog, so the setter can chain onto the constructor before show.
     */
    fun setOnColorListener(l: OnColorListener): ColorPickerDialog {
        listener = l
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_color_picker, container, false)
        view.findViewById<TextView>(R.id.tv_picker_title).text = title
        val bars = listOf(R.id.sb_red, R.id.sb_green, R.id.sb_blue).map { view.findViewById<SeekBar>(it) }
        // Read from the bars at each call, so the preview and the result follow the current
        // progress; red 200 with the others at 0 gives Color.rgb(200, 0, 0), as the blackboard
        // test checks.
        val color = { Color.rgb(bars[0].progress, bars[1].progress, bars[2].progress) }
        val preview = view.findViewById<View>(R.id.v_color_preview)
        // Paints the initial colour before any slider moves.
        preview.setBackgroundColor(color())
        bars.forEach {
            it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    preview.setBackgroundColor(color())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
        view.findViewById<View>(R.id.tv_picker_cancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_picker_ensure).setOnClickListener {
            listener?.onEnsure(color())
            dismiss()
        }
        return view
    }
}
