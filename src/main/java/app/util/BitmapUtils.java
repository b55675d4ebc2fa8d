/*
 * Renders a fixed 720x1080 invitation poster in memory and returns it; nothing is written to disk
 * here. The steps draw in order, each over the last: background fill, white rounded card, centred
 * title and slogan, then the wrapped link text placed on the card.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.velrelio.qiqu.R;

/**
 * Draws the invitation poster: the app name, the invitation slogan and the invitation link, on a
 * 2:3 card (the share thumbnail is cut 80x120 from it).
 */
public class BitmapUtils {

    public static final int POSTER_WIDTH = 720;
    public static final int POSTER_HEIGHT = 1080;

    public static Bitmap createBitmap(Context context, String url) {
        // ARGB_8888 uses four bytes a pixel, so each poster takes 720 x 1080 x 4 = 3,110,400 bytes
        // until the caller lets it go.
        Bitmap bitmap = Bitmap.createBitmap(POSTER_WIDTH, POSTER_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#FFB347"));

        Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cardPaint.setColor(Color.WHITE);
        // The card spans x 60 to 660 and y 420 to 960, leaving 60 px of background at each side
        // and 120 px below it.
        canvas.drawRoundRect(new RectF(60, 420, POSTER_WIDTH - 60, POSTER_HEIGHT - 120), 32, 32, cardPaint);

        TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextSize(96);
        titlePaint.setFakeBoldText(true);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        // With CENTER alignment the x given is the middle of the text, here 360, and y is the text
        // baseline, not its top.
        canvas.drawText(context.getString(R.string.app_name), POSTER_WIDTH / 2f, 220, titlePaint);

        TextPaint sloganPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        sloganPaint.setColor(Color.WHITE);
        sloganPaint.setTextSize(44);
        sloganPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("领养小猫咪，躺着分收益", POSTER_WIDTH / 2f, 320, sloganPaint);

        TextPaint linkPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        linkPaint.setColor(Color.parseColor("#333333"));
        linkPaint.setTextSize(36);
        // The layout is 520 px wide (720 - 200); longer links wrap inside it and lines are spaced
        // 1.2 times the font height.
        StaticLayout layout = new StaticLayout("我的邀请链接：\n" + url, linkPaint, POSTER_WIDTH - 200,
                Layout.Alignment.ALIGN_CENTER, 1.2f, 0f, false);
        canvas.save();
        // Shifting by 100 centres the 520 px layout on the poster (100 + 520 = 620), 40 px inside
        // each side of the card, and 480 puts it 60 px below the card's top.
        canvas.translate(100, 480);
        layout.draw(canvas);
        // Restore drops the translation, so any drawing added after this starts again from the
        // canvas origin.
        canvas.restore();
        return bitmap;
    }
}
