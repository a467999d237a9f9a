/*
 * Shows the ID card fields and the two photos passed in through the intent so the user can correct
 * the recognised text before submitting. onCreate reads the bean under "obj" and the image paths
 * under "file" and "file2", then fills the form from the bean. It gives the same bean object to
 * one shared IdCardTextWatcher and to the IdCardSubmitClick, so values written back through
 * updateSubmitButton are what the submit click sees.
 */
package com.pelnora.mobile110.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.common.activity.TActivity
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.IdCardBean
import com.pelnora.mobile110.widget.ReSizeScrollView
import org.jetbrains.anko.onClick

/**
 * Registers itself as the ReSizeScrollView keyboard listener, but both callbacks are empty, so the
 * keyboard showing or hiding changes nothing on this screen.
 */
class IdCardBindStep2Activity : TActivity(), ReSizeScrollView.OnKeyboardListener {

    // Copies the edited fields back into the bean; submit is enabled only when all of them are filled in
    internal fun updateSubmitButton(bean: IdCardBean) {
        bean.realName = findViewById<EditText>(ViewIds.idCardName).text.toString()
        bean.ethnicity = findViewById<EditText>(ViewIds.idCardEthnicity).text.toString()
        bean.address = findViewById<EditText>(ViewIds.idCardAddress).text.toString()
        bean.issuingAuthority = findViewById<EditText>(ViewIds.idCardIssuingAuthority).text.toString()

        // isNullOrEmpty treats only zero-length text as missing, so a field holding just a space
        // still counts as filled; submit turns on only when all four fields pass.
        findViewById<Button>(ViewIds.idCardSubmit).isEnabled = !findViewById<EditText>(ViewIds.idCardName).text.isNullOrEmpty()
                    && !findViewById<EditText>(ViewIds.idCardAddress).text.isNullOrEmpty()
                    && !findViewById<EditText>(ViewIds.idCardEthnicity).text.isNullOrEmpty()
                    && !findViewById<EditText>(ViewIds.idCardIssuingAuthority).text.isNullOrEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_idcard_bind_step2)
        // Callers must supply the bean under "obj" and readable paths under "file" and "file2".
        // decodeFile returns null for a path it cannot read, and the width and height reads below
        // would then fail.
        val bean = intent.getParcelableExtra<IdCardBean>("obj")
        val file1 = intent.getStringExtra("file")
        val file2 = intent.getStringExtra("file2")

        val bitmap1 = BitmapFactory.decodeFile(file1)
        val bitmap2 = BitmapFactory.decodeFile(file2)

        val matrix = Matrix()
        // Both photos get a quarter turn counter-clockwise, so a 1600x1200 capture is shown as
        // 1200x1600. With the filter flag false no smoothing is applied, which loses nothing at a
        // right angle.
        matrix.postRotate(-90f)
        val bitmap1R = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.width, bitmap1.height, matrix, false)
        val bitmap2R= Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.width, bitmap2.height, matrix, false)

        findViewById<ImageView>(ViewIds.idCardImage1).setImageBitmap(bitmap1R)
        findViewById<ImageView>(ViewIds.idCardImage2).setImageBitmap(bitmap2R)

        findViewById<TextView>(ViewIds.idCardNumber).text = bean.idNo
        findViewById<EditText>(ViewIds.idCardName).setText(bean.realName)
        findViewById<TextView>(ViewIds.idCardSex).text = bean.sex
        findViewById<EditText>(ViewIds.idCardEthnicity).setText(bean.ethnicity)
        findViewById<EditText>(ViewIds.idCardAddress).setText(bean.address)
        findViewById<EditText>(ViewIds.idCardIssuingAuthority).setText(bean.issuingAuthority)
        // Issue date and expiry are joined with a dash into one read-only range, for example a
        // start date, a dash, then the end date.
        findViewById<TextView>(ViewIds.idCardValidity).text = "${bean.issuingDate}—${bean.validUntil}"

        findViewById<ReSizeScrollView>(ViewIds.idCardScrollView).setKeyboardListener(this)

        // One watcher instance serves every field below and holds the same bean object as the
        // submit click.
        val watcher = IdCardTextWatcher(this, bean)
        findViewById<EditText>(ViewIds.idCardName).addTextChangedListener(watcher)
        findViewById<EditText>(ViewIds.idCardAddress).addTextChangedListener(watcher)
        findViewById<EditText>(ViewIds.idCardEthnicity).addTextChangedListener(watcher)
        findViewById<EditText>(ViewIds.idCardIssuingAuthority).addTextChangedListener(watcher)
        findViewById<TextView>(ViewIds.idCardValidity).addTextChangedListener(watcher)

        findViewById<Button>(ViewIds.idCardSubmit).onClick(IdCardSubmitClick(this, bean))
    }

    override fun onKeyboardShow(w: Int, h: Int, oldh: Int) {
    }

    override fun onKeyboardHide(w: Int, h: Int, oldh: Int) {
    }
}
