/*
 * write builds the PDF in one pass. It loads the font, opens the first page, draws the header and
 * then each section in a fixed order; every line goes through paragraph, show and visual. The
 * fields act as a shared drawing cursor: y is the baseline of the last line and falls down the
 * page, left and right bound the text, and color is the fill for the next text. newPage resets y
 * whenever a line would drop below the bottom margin, and stream always writes to the newest page.
 */
package com.gardefen.cvmaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;
import android.icu.text.Bidi;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the CV held in Data to a PDF, in the style chosen on SelectStyle: Classic is black on
 * white with ruled headings and a square photo, Modern has a coloured band with a round photo and
 * coloured headings. Parts left empty are left out; text wraps, and a long CV goes on to further
 * pages. An Arabic CV has Arabic headings and its lines set from the right; Arabic letters are
 * joined and put right to left here, since pdfbox does neither.
 */
public class CvPdf {
    /**
     * A4 size in PDF user units; every position below is measured from the page's bottom-left
     * corner.
     */
    private static final float PAGE_WIDTH = PDRectangle.A4.getWidth();
    private static final float PAGE_HEIGHT = PDRectangle.A4.getHeight();
    /**
     * MARGIN is the gap at the page's sides, top and bottom; BAND_HEIGHT is the height of Modern's
     * coloured band across the top.
     */
    private static final float MARGIN = 50, PHOTO_WIDTH = 90, PHOTO_HEIGHT = 120, BAND_HEIGHT = 150;
    private static final float[] BLACK = {0, 0, 0}, WHITE = {1, 1, 1}, TEAL = {0.05f, 0.4f, 0.45f};

    private final Context context;
    /**
     * Both flags are read once, when the object is made. The language comes from Data.EnglishCV,
     * not from the app's arabic_mode, so the screen language and the CV language can differ.
     */
    private final boolean arabic = !Data.EnglishCV;
    /**
     * Any other style, including the empty string left by Data.reset, is drawn as Classic.
     */
    private final boolean modern = Data.cv_style.equals("Modern");
    private PDDocument document;
    private PDType0Font font;
    private PDPageContentStream stream;
    /**
     * The header narrows left or right to clear the photo, and puts both back before the sections
     * start.
     */
    private float y, left = MARGIN, right = PAGE_WIDTH - MARGIN;
    private float[] color = BLACK;

    public CvPdf(Context context) {
        this.context = context;
    }

    public void write(File file) throws IOException {
        // Prepares pdfbox-android's resources for this context before any document is built.
        PDFBoxResourceLoader.init(context);
        document = new PDDocument();
        try {
            // The font is embedded from the app's assets as a Type 0 font; every line, at every
            // size, is set in it.
            font = PDType0Font.load(document, context.getAssets().open("fonts/Flatwheat-Regular.ttf"));
            // header draws on stream, so the first page must exist before it runs.
            newPage();
            header();

            List<String> lines = new ArrayList<>();
            // labelled skips empty values, and section skips a list with nothing in it, so a part
            // the user left blank gets no heading.
            labelled(lines, text("Nationality", "الجنسية"), Data.nationality);
            labelled(lines, text("Date of Birth", "تاريخ الميلاد"), Data.dateofbirth);
            labelled(lines, text("Religion", "الديانة"), Data.religion);
            labelled(lines, text("Gender", "الجنس"), Data.gender);
            labelled(lines, text("Marital Status", "الحالة الاجتماعية"), Data.maritalstatus);
            section(text("Personal Information", "معلومات شخصية"), lines);

            lines = new ArrayList<>();
            labelled(lines, text("Position", "الوظيفة"), Data.degree_selected);
            // The description goes in without a label; if it is blank, paragraph draws nothing for
            // it.
            lines.add(Data.job_description);
            section(text("Objective", "الهدف الوظيفي"), lines);

            lines = new ArrayList<>();
            List<String> groups = Data.array_education_data;
            // Only whole groups of five are read. With 12 strings, i takes 0 and 5, and stops at
            // 10 because 14 < 12 fails, so the last two strings are not drawn.
            for (int i = 0; groups != null && i + 4 < groups.size(); i += 5) {
                // institute, year, obtained marks, total marks, degree
                String marks = join(" / ", groups.get(i + 2), groups.get(i + 3));
                // The degree comes first, then the institute.
                lines.add(join(" - ", groups.get(i + 4), groups.get(i)));
                lines.add(join("   ", groups.get(i + 1), marks));
            }
            section(text("Education", "التعليم"), lines);

            lines = new ArrayList<>();
            groups = Data.array_experience_data;
            for (int i = 0; groups != null && i + 4 < groups.size(); i += 5) {
                // company, position, duration, project, responsibilities
                lines.add(join(" - ", groups.get(i + 1), groups.get(i)));
                lines.add(join("   ", groups.get(i + 2), groups.get(i + 3)));
                // Responsibilities form a paragraph of their own; any newlines in them start new
                // lines.
                lines.add(groups.get(i + 4));
            }
            section(text("Experience", "الخبرة"), lines);

            lines = new ArrayList<>();
            if (Data.array_selected_courses != null) {
                for (String skill : Data.array_selected_courses) {
                    lines.add("• " + skill);
                }
            }
            section(text("Skills", "المهارات"), lines);

            lines = new ArrayList<>();
            // A null list becomes "", which labelled drops.
            labelled(lines, text("Games", "الألعاب"), Data.game == null ? "" : join(", ", Data.game.toArray(new String[0])));
            labelled(lines, text("Hobbies", "الهوايات"), Data.hobbie == null ? "" : join(", ", Data.hobbie.toArray(new String[0])));
            labelled(lines, text("Languages", "اللغات"), Data.languag == null ? "" : join(", ", Data.languag.toArray(new String[0])));
            section(text("Activities", "الأنشطة"), lines);

            lines = new ArrayList<>();
            // Each value takes the hint at the same index as its label, so array_social_hints must
            // have at least as many entries as array_social_data.
            for (int i = 0; Data.array_social_data != null && i < Data.array_social_data.size(); i++) {
                labelled(lines, Data.array_social_hints.get(i), Data.array_social_data.get(i));
            }
            section(text("References", "المراجع"), lines);

            // The last page's stream is closed before saving so that its content is written into
            // the document.
            stream.close();
            document.save(file);
        } finally {
            // The document is closed even when loading the font or writing fails; the exception
            // still reaches the caller.
            document.close();
        }
    }

    private String text(String english, String arabicText) {
        return arabic ? arabicText : english;
    }

    /**
     * The non-empty parts, joined by the separator.
     */
    private static String join(String separator, String... parts) {
        // Each part is trimmed, blank and null parts are skipped, and the separator goes only
        // between kept parts. For example, join(" / ", "", "1100") gives "1100".
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.trim().isEmpty()) {
                joined.append(joined.length() == 0 ? "" : separator).append(part.trim());
            }
        }
        return joined.toString();
    }

    private static void labelled(List<String> lines, String label, String value) {
        if (value != null && !value.trim().isEmpty()) {
            lines.add(label + ": " + value.trim());
        }
    }

    private void header() throws IOException {
        // The photo's top edge is 15 below the page top in Modern, inside the band, and at the top
        // margin in Classic.
        float photoTop = PAGE_HEIGHT - (modern ? 15 : MARGIN);
        if (modern) {
            stream.setNonStrokingColor(TEAL[0], TEAL[1], TEAL[2]);
            stream.addRect(0, PAGE_HEIGHT - BAND_HEIGHT, PAGE_WIDTH, BAND_HEIGHT);
            stream.fill();
            color = WHITE;
            // With y at PAGE_HEIGHT - 40, the 22-point name falls 33 lower, at PAGE_HEIGHT - 73,
            // inside the 150-high band.
            y = PAGE_HEIGHT - 40;
        }
        if (Data.photo != null) {
            Bitmap photo = modern ? Personal_Information.make_round(Data.photo) : Data.photo;
            // The photo sits on the side where lines do not start: left for Arabic lines, which
            // are set from the right, and right for English lines.
            float x = arabic ? MARGIN : PAGE_WIDTH - MARGIN - PHOTO_WIDTH;
            stream.drawImage(LosslessFactory.createFromImage(document, photo), x, photoTop - PHOTO_HEIGHT,
                    PHOTO_WIDTH, PHOTO_HEIGHT);
            // The header's text keeps clear of the photo.
            if (arabic) {
                left += PHOTO_WIDTH + 15;
            } else {
                right -= PHOTO_WIDTH + 15;
            }
        }
        // In Modern only the name is drawn in the band, in white; the contact lines go below it.
        paragraph(Data.full_name, 22);
        if (modern) {
            color = BLACK;
            left = MARGIN;
            right = PAGE_WIDTH - MARGIN;
            // The band ends 150 below the top, and the Modern photo ends 135 below it, so lines
            // from here on cannot overlap either one.
            y = PAGE_HEIGHT - BAND_HEIGHT - 5;
        }
        paragraph(join(" | ", Data.phone, Data.email), 11);
        paragraph(join(", ", Data.house, Data.street, Data.address, Data.city), 11);
        // In Classic the contact lines can end above the photo's bottom. With the name at
        // PAGE_HEIGHT - 83 and the two 11-point lines at -99.5 and -116, y is lowered to
        // PAGE_HEIGHT - 175, just under the photo.
        if (Data.photo != null && !modern) {
            y = Math.min(y, photoTop - PHOTO_HEIGHT - 5);
        }
        left = MARGIN;
        right = PAGE_WIDTH - MARGIN;
    }

    private void section(String heading, List<String> lines) throws IOException {
        // join drops blank entries, so a list of only empty strings counts as empty too.
        if (join("", lines.toArray(new String[0])).isEmpty()) {
            return;
        }
        // A heading starts a new page when its first line would not fit under it.
        if (y - 60 < MARGIN) {
            // The heading and its first line need 12 + 22.5 + 6 + 16.5 = 57 units, which is why
            // the check uses 60.
            newPage();
        }
        y -= 12;
        // Modern headings are teal, Classic headings black; body text goes back to black after the
        // heading.
        color = modern ? TEAL : BLACK;
        paragraph(heading, 15);
        stream.setNonStrokingColor(color[0], color[1], color[2]);
        if (modern) {
            // A 4 by 15 bar running from just under the heading's baseline. It goes right of the
            // text for an Arabic CV and left of it otherwise.
            stream.addRect(arabic ? right + 6 : left - 10, y - 2, 4, 15);
            stream.fill();
        } else {
            // A rule 4 below the heading's baseline, across the full text width.
            stream.moveTo(left, y - 4);
            stream.lineTo(right, y - 4);
            stream.stroke();
        }
        y -= 6;
        color = BLACK;
        for (String line : lines) {
            paragraph(line, 11);
        }
    }

    /**
     * Sets the text in lines that fit between left and right.
     */
    private void paragraph(String text, float size) throws IOException {
        // Each newline-separated part starts a new line, and words are added to a line while the
        // line still fits.
        for (String part : text.split("\n")) {
            String line = "";
            for (String word : part.trim().split("\\s+")) {
                String longer = line.isEmpty() ? word : line + " " + word;
                // The width is measured on the drawn form, since joined Arabic glyphs differ in
                // width from the stored letters. A single word wider than the column is still put
                // on a line of its own, because an empty line always takes the word.
                if (!line.isEmpty() && width(visual(longer), size) > right - left) {
                    show(line, size);
                    line = word;
                } else {
                    line = longer;
                }
            }
            // A blank part leaves line empty, so blank text draws nothing and takes no space.
            if (!line.isEmpty()) {
                show(line, size);
            }
        }
    }

    private void show(String line, float size) throws IOException {
        // Each line moves down by 1.5 times its size, 16.5 for 11 point; the page breaks first if
        // that would pass the bottom margin.
        if (y - size * 1.5f < MARGIN) {
            newPage();
        }
        y -= size * 1.5f;
        String shown = visual(line);
        stream.beginText();
        stream.setNonStrokingColor(color[0], color[1], color[2]);
        stream.setFont(font, size);
        // Arabic lines end at right, so they start at right minus their drawn width; other lines
        // start at left.
        stream.newLineAtOffset(arabic ? right - width(shown, size) : left, y);
        stream.showText(shown);
        stream.endText();
    }

    /**
     * The width of a line as it is drawn, that is after visual().
     */
    private float width(String shown, float size) throws IOException {
        // Font widths are in thousandths of the font size. A string width of 5000 at 11 point is
        // 55 units.
        return font.getStringWidth(shown) / 1000 * size;
    }

    /**
     * A line with Arabic letters, joined and in the order they are drawn from left to right.
     */
    private String visual(String line) {
        // Only lines with a character in the Arabic Unicode block are reshaped; other lines are
        // returned unchanged.
        if (!line.matches(".*[\\u0600-\\u06FF].*")) {
            return line;
        }
        try {
            // Replaces letters with their joined presentation forms, and lets the string's length
            // change as they join.
            String shaped = new ArabicShaping(ArabicShaping.LETTERS_SHAPE | ArabicShaping.LENGTH_GROW_SHRINK).shape(line);
            // Reorders the line into drawing order, right-to-left based for an Arabic CV and
            // left-to-right based otherwise, and mirrors paired characters such as brackets.
            return new Bidi(shaped, arabic ? Bidi.DIRECTION_RIGHT_TO_LEFT : Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT)
                    .writeReordered(Bidi.DO_MIRRORING);
        } catch (ArabicShapingException e) {
            // If shaping fails, the line is drawn in stored order.
            return line;
        }
    }

    private void newPage() throws IOException {
        // stream is null only before the first page; otherwise the previous page's stream is
        // finished first.
        if (stream != null) {
            stream.close();
        }
        PDPage page = new PDPage(PDRectangle.A4);
        document.addPage(page);
        stream = new PDPageContentStream(document, page);
        // Text on the new page starts below the top margin.
        y = PAGE_HEIGHT - MARGIN;
    }
}
