/*
 * Robolectric tests that drive the CV wizard screens through the Screens helpers and check what
 * they leave in the shared static state of Data and the static entry buttons of Create.
 * Screens.firstStart runs before each test. Screens.open launches a screen, and Screens.following
 * gives the screen started from the one passed in. The tests cover the walk from Create through
 * every step, the style step's saved choices, and the skills list for a given degree.
 */
package com.gardefen.cvmaker;

import static com.gardefen.cvmaker.Screens.following;
import static com.gardefen.cvmaker.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WizardTest {

    @Before
    public void newCv() {
        Screens.firstStart();
    }

    /**
     * getCompoundDrawables returns left, top, right, bottom, so index 2 is the right-hand
     * drawable; a non-null one counts as the tick.
     */
    static void assertTicked(Button entry) {
        assertNotNull(entry.getText() + " is ticked", entry.getCompoundDrawables()[2]);
    }

    @Test
    public void aNewCvWalksFromCreateThroughEveryStepAndTicksEachEntry() {
        Create create = open(Create.class);
        Button[] entries = {Create.style, Create.personal_information, Create.objective, Create.education,
                Create.experience, Create.skills, Create.references};
        Class<?>[] screens = {SelectStyle.class, Personal_Information.class, Objective.class, Education.class,
                Experience.class, Skills.class, References.class};
        // Each entry must start unticked, and clicking it must start the screen at the same index,
        // compared by the started intent's class name.
        for (int i = 0; i < entries.length; i++) {
            assertNull(entries[i].getCompoundDrawables()[2]);
            entries[i].performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        }

        // This loop walks the steps in order from SelectStyle by pressing next; each press must
        // tick that step's entry and finish the screen.
        Activity screen = open(SelectStyle.class);
        for (int i = 0; i < entries.length; i++) {
            assertEquals(screens[i], screen.getClass());
            screen.findViewById(R.id.next).performClick();
            assertTicked(entries[i]);
            assertTrue(screen.isFinishing());
            // References is the last step, so no following screen is fetched after it.
            if (i < entries.length - 1) {
                screen = following(screen);
            }
        }
    }

    @Test
    public void theStyleStepKeepsStyleAndLanguageAndAnArabicCvGetsArabicSamples() {
        SelectStyle style = open(SelectStyle.class);
        ((RadioButton) style.findViewById(R.id.modern)).setChecked(true);
        ((RadioButton) style.findViewById(R.id.arabic)).setChecked(true);
        // Leaving through main menu instead of next still saves the choices and ticks the style
        // entry.
        style.findViewById(R.id.main_menu).performClick();
        assertEquals("Modern", Data.cv_style);
        assertTicked(Create.style);
        assertTrue(style.isFinishing());

        SelectStyle again = open(SelectStyle.class);
        assertTrue(((RadioButton) again.findViewById(R.id.modern)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.arabic)).isChecked());

        // With Arabic chosen, the Education screen's second child field holds the same Arabic
        // sample that Data keeps first.
        Education education = open(Education.class);
        LinearLayout groups = (LinearLayout) education.findViewById(R.id.education);
        assertEquals("مدرسة", ((EditText) groups.getChildAt(1)).getText().toString());
        assertEquals("مدرسة", Data.array_education_data.get(0));
    }

    private static Skills skillsFor(String degree) {
        // The degree is set before opening, because the Skills screen builds its boxes from it.
        Data.degree_selected = degree;
        return open(Skills.class);
    }

    @Test
    public void skillsListTheDegreesSkillsAndKeepTheCheckedOnes() {
        LinearLayout boxes = (LinearLayout) skillsFor("Nurse").findViewById(R.id.skills);
        assertEquals(9, boxes.getChildCount());
        CheckBox stress = (CheckBox) boxes.getChildAt(7);
        assertEquals("Stress Tolerance", stress.getText().toString());
        stress.setChecked(true);
        ((CheckBox) boxes.getChildAt(6)).setChecked(true);
        boxes.getRootView().findViewById(R.id.main_menu).performClick();
        assertEquals(Arrays.asList("Manage time effectively", "Stress Tolerance"), Data.array_selected_courses);
        assertTicked(Create.skills);

        // Reopening for the same degree restores only the boxes that were checked.
        boxes = (LinearLayout) skillsFor("Nurse").findViewById(R.id.skills);
        assertTrue(((CheckBox) boxes.getChildAt(7)).isChecked());
        assertEquals(false, ((CheckBox) boxes.getChildAt(0)).isChecked());

        // A degree with no listed skills yields no boxes.
        assertEquals(0, ((LinearLayout) skillsFor("Astronaut").findViewById(R.id.skills)).getChildCount());
    }
}
