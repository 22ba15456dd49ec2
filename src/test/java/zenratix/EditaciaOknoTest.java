/*
 * Drives the block-editing dialog from both Upravit buttons of the main window, then tests
 * OverenieHexa on its own. The first test shuffles both blocks and waits for the animation loop,
 * so the dialog must list bytes in block order even after cells have moved. For each side it
 * rejects a non-hex cell, pads a one-digit one and writes the change back into only that block.
 * The second test feeds the verifier one- and two-digit values and strings that are empty, too
 * long, or hold a non-hex character or a space.
 */
package zenratix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Dialog Editacia bloku z oboch tlacidiel Upravit a overovanie jeho hexa poli.
 */
public class EditaciaOknoTest {

    @Test
    public void upravitUkazeBlokVPoradiAZmenitHoZapiseSpat() throws Exception {
        Window okno = Okna.spusti();
        Okna.klikni(okno, "Zamiešať", 0);
        Okna.klikni(okno, "Zamiešať", 1);
        Okna.pockaj(() -> !Animovanie.beziAnimacia());
        String data = Okna.blok(okno, Okna.DATA);
        String kluc = Okna.blok(okno, Okna.KLUC);

        for (int strana = 0; strana < 2; strana++) {
            // Side 0 is the data block and side 1 the key; both expected values come from reads
            // taken before any edit.
            String blok = strana == 0 ? data : kluc;
            JDialog dialog = Okna.otvorUpravu(strana);
            List<JTextField> polia = Okna.poStlpcoch(Okna.komponenty(dialog, JTextField.class));
            StringBuilder v_dialogu = new StringBuilder();
            for (JTextField f : polia) v_dialogu.append(f.getText());
            assertEquals(blok, v_dialogu.toString());

            // Pole s "zz" si focus necha, jedna cifra sa doplni nulou
            JTextField prve = polia.get(0);
            AbstractButton zmenit = Okna.tlacidlo(dialog, "Zmeniť", 0);
            // Focus has to sit in the first field first, since the verifier only runs when focus
            // tries to leave it.
            Okna.pockaj(() -> dialog.getFocusOwner() == prve);
            Okna.naEdt(() -> prve.setText("zz"));
            Okna.naEdt(zmenit::requestFocusInWindow);
            // The wait gives the refused focus move time to settle before checking that zz kept
            // the focus.
            Thread.sleep(300);
            assertSame(prve, Okna.zEdt(dialog::getFocusOwner));
            Okna.naEdt(() -> prve.setText("a"));
            Okna.naEdt(() -> polia.get(15).setText("C3"));
            Okna.zmen(dialog);
            // The single digit a is shown as 0A after Zmenit.
            assertEquals("0A", prve.getText());

            // Only bytes 0 and 15 change, so digits 2 to 29 of the old block stay.
            String cakany = "0A" + blok.substring(2, 30) + "C3";
            assertEquals(cakany, Okna.blok(okno, strana == 0 ? Okna.DATA : Okna.KLUC));
        }
        // Editing the key on the second pass leaves the data block as the first pass set it.
        assertEquals("0A" + data.substring(2, 30) + "C3", Okna.blok(okno, Okna.DATA));
    }

    @Test
    public void overenieHexaPrijmeJednuAleboDveHexaCifry() {
        OverenieHexa overenie = new OverenieHexa();
        JTextField pole = new JTextField();
        for (String dobre : new String[] {"7", "a", "0f", "Ab", "FF"}) {
            pole.setText(dobre);
            assertTrue(dobre, overenie.verify(pole));
        }
        for (String zle : new String[] {"", "g", "zz", "1g", "abc", " a"}) {
            pole.setText(zle);
            assertFalse(zle, overenie.verify(pole));
        }
    }
}
