/*
 * Turns the last four characters of one line of text into a blue link that shows a toast when
 * tapped. Two spans over the same range go on a SpannableStringBuilder, which is then set on the
 * TextView along with LinkMovementMethod.
 */
package com.melritix.ketang.sample;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melritix.ketang.R;

public class SpanSampleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actiivty_span_sample);

        TextView tv = findViewById(R.id.tvContent);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        //第一段普通显示的字符串
        String str0 = "关于本活动更多规则，请点我查看";
        builder.append(str0);

        // str0 is 15 characters long, so the range 11 to 15 set below covers indices 11 to 14, its
        // last four characters. The exclusive flags keep text inserted at either edge out of the
        // span.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Toast.makeText(SpanSampleActivity.this, "触发点击事件!", Toast.LENGTH_SHORT).show();
            }
        };



        //第一个参数为Span对象 ,第二个参数表示setSpan的起始位置 第三个参数表示setSpan的结束位置
        builder.setSpan(clickableSpan, 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(builder);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
         //第一个参数为Span对象 ,第二个参数表示setSpan的起始位置 第三个参数表示setSpan的结束位置
        builder.setSpan(foregroundColorSpan, 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // A ClickableSpan only receives taps when the TextView uses a movement method such as
        // LinkMovementMethod.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Setting the text again after both spans are attached shows the link colour as well as
        // the clickable range.
        tv.setText(builder);
    }
}
