/*
 * Runs the visualisation panel on the FIPS-197 C.1 plaintext and key, which nastavBlokAKluc types
 * once through both edit dialogs. Each test opens the panel with Spusti vizualizaciu; the @After
 * method switches Automaticky off if selected and drags the slider to 0, then waits for the main
 * window, so the next test starts from it. Slider positions map to step windows: 1 Key Expansion,
 * 2 AddRoundKey, 3 SubBytes, 4 ShiftRows, 5 MixColumns, 9 Vysledky of round 4, and the stepping
 * test ends at 15 with Vysledky. Tests step with Dalej, jump by slider, close step windows, run
 * and stop automatic mode, and click the round label.
 */
package zenratix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Vizualizacia od Spusti vizualizaciu cez panel Priebeh na bloku a kluci z FIPS-197 C.1.
 */
public class PriebehTest {
    private static Window hlavne;

    @BeforeClass
    public static void nastavBlokAKluc() throws Exception {
        hlavne = Okna.spusti();
        // Index 0 is the plaintext for the data side and 1 the key, matching strana in
        // otvorUpravu.
        String[] hodnoty = {"00112233445566778899aabbccddeeff", "000102030405060708090a0b0c0d0e0f"};
        for (int strana = 0; strana < 2; strana++) {
            JDialog dialog = Okna.otvorUpravu(strana);
            List<JTextField> polia = Okna.poStlpcoch(Okna.komponenty(dialog, JTextField.class));
            String hexa = hodnoty[strana];
            Okna.naEdt(() -> {
                // Fields are in column order, so field i gets digits 2i and 2i+1, that is byte i.
                for (int i = 0; i < 16; i++) polia.get(i).setText(hexa.substring(2 * i, 2 * i + 2));
            });
            Okna.zmen(dialog);
        }
    }

    // Spusti vizualizaciu z hlavneho okna a vrati panel Priebeh
    private static Window spusti() throws Exception {
        Okna.klikni(hlavne, "Spusti vizualizáciu", 0);
        Okna.pockaj(() -> Okna.okno("Priebeh vizualizácie") != null);
        return Okna.okno("Priebeh vizualizácie");
    }

    private static JSlider posuvnik(Window priebeh) {
        // The panel's first slider is taken as the step position.
        return Okna.komponenty(priebeh, JSlider.class).get(0);
    }

    private static JLabel kolo(Window priebeh) {
        for (JLabel l : Okna.komponenty(priebeh, JLabel.class))
            if (l.getText() != null && l.getText().startsWith("Round:")) return l;
        return null;
    }

    @After
    public void naspatDoHlavnehoOkna() throws Exception {
        Window priebeh = Okna.okno("Priebeh vizualizácie");
        // With the panel already hidden, as after the Spat test, nothing needs undoing.
        if (priebeh == null) return;
        AbstractButton automat = Okna.tlacidlo(priebeh, "Automaticky", 0);
        // Automatic mode is stopped first so it cannot step again after the jump to 0.
        if (automat.isSelected()) Okna.naEdt(automat::doClick);
        Okna.posuvnik(0);
        Okna.pockaj(() -> hlavne.isVisible());
    }

    @Test
    public void dalejPrejdeVsetkyKrokyAzKSifrovemuTextu() throws Exception {
        Window priebeh = spusti();
        JSlider posuvnik = posuvnik(priebeh);
        Set<String> okna = new HashSet<>();
        String[] tituly = {"Key Expansion", "AddRoundKey", "SubBytes", "ShiftRows", "MixColumns", "Výsledky"};
        // At most 200 clicks; the loop stops once Vysledky is open and the slider has reached 15.
        for (int i = 0; (i < 200) && !((Okna.okno("Výsledky") != null) && (posuvnik.getValue() == 15)); i++) {
            Okna.dokonciAnimacie();
            Okna.klikni(priebeh, "Ďalej", 0);
            // Each title seen at least once is collected, and all six must appear by the end.
            for (String t : tituly) if (Okna.okno(t) != null) okna.add(t);
        }
        Okna.dokonciAnimacie();
        assertEquals(6, okna.size());
        assertEquals("Round: 10", kolo(priebeh).getText());
        Window vysledky = Okna.okno("Výsledky");
        // Kolo 10: SubBytes (FIPS-197 C.1 round[10].s_box) a AddRoundKey, teda sifrovy text
        assertEquals("7A9F102789D5F50B2BEFFD9F3DCA4EA7", Okna.blok(vysledky, Okna.DATA));
        // Key-coloured cells of Vysledky hold the ciphertext, the same one AESTest expects.
        assertEquals("69C4E0D86A7B0430D8CDB78070B4C55A", Okna.blok(vysledky, Okna.KLUC));
    }

    @Test
    public void spatZPrvehoKrokuVratiHlavneOknoASpustiIdeZnova() throws Exception {
        Window priebeh = spusti();
        // Spat on the first step returns to the main window and closes both the panel and Key
        // Expansion.
        Okna.klikni(priebeh, "Späť", 0);
        Okna.pockaj(() -> hlavne.isVisible());
        assertNull(Okna.okno("Priebeh vizualizácie"));
        assertNull(Okna.okno("Key Expansion"));

        priebeh = spusti();
        assertFalse(hlavne.isVisible());
        assertNotNull(Okna.okno("Key Expansion"));
        // Starting again opens at position 1 with Key Expansion, not where the last run stopped.
        assertEquals(1, posuvnik(priebeh).getValue());
    }

    @Test
    public void posuvnikUkazeOknoAStavyKroku() throws Exception {
        Window priebeh = spusti();
        // Poloha 3: SubBytes kola 1 so stavom po prvom AddRoundKey
        Okna.posuvnik(3);
        Window subBytes = Okna.okno("SubBytes");
        assertNotNull(subBytes);
        assertNull(Okna.okno("Key Expansion"));
        // This is plaintext xor key, for example byte 1 is 0x11 xor 0x01 = 0x10.
        assertEquals("00102030405060708090A0B0C0D0E0F0", Okna.blok(subBytes, Okna.DATA));

        // Poloha 9: styri stavy kola 4 vo Vysledkoch (FIPS-197 C.1 round[4])
        Okna.posuvnik(9);
        // Animations are finished so the Vysledky cells show their final text.
        Okna.dokonciAnimacie();
        Window vysledky = Okna.okno("Výsledky");
        assertNull(Okna.okno("SubBytes"));
        assertEquals("Round: 4", kolo(priebeh).getText());
        assertEquals("2DFB02343F6D12DD09337EC75B36E3F0", Okna.blok(vysledky, Okna.DATA));
        // The green cells hold the data-coloured state after ShiftRows: their first column 2D 6D
        // 7E F0 takes row i from column i of 2DFB0234 3F6D12DD 09337EC7 5B36E3F0.
        assertEquals("2D6D7EF03F33E334093602DD5BFB12C7", Okna.blok(vysledky, new Color(220, 255, 220)));
        assertEquals("6385B79FFC538DF997BE478E7547D691", Okna.blok(vysledky, new Color(255, 255, 220)));
        assertEquals("247240236966B3FA6ED2753288425B6C", Okna.blok(vysledky, Okna.KLUC));
    }

    @Test
    public void zatvorenieOknaKrokuHoLenSkryje() throws Exception {
        Window priebeh = spusti();
        String[] tituly = {"Key Expansion", "AddRoundKey", "SubBytes", "ShiftRows", "MixColumns", "Výsledky"};
        // Each title pairs with the slider position that opens its window.
        int[] polohy = {1, 2, 3, 4, 5, 9};
        for (int i = 0; i < tituly.length; i++) {
            Okna.posuvnik(polohy[i]);
            Window okno = Okna.okno(tituly[i]);
            // WINDOW_CLOSING acts like the user closing the window.
            Okna.naEdt(() -> okno.dispatchEvent(new WindowEvent(okno, WindowEvent.WINDOW_CLOSING)));
            assertFalse(okno.isVisible());
            assertTrue(priebeh.isVisible());
        }
        Okna.posuvnik(1);
        // A closed step window comes back when its position is chosen again.
        assertNotNull(Okna.okno("Key Expansion"));
    }

    @Test
    public void automatickyKrokujeSamAZastaviHoTlacidloAjDalej() throws Exception {
        Window priebeh = spusti();
        JSlider posuvnik = posuvnik(priebeh);
        AbstractButton automat = Okna.tlacidlo(priebeh, "Automaticky", 0);
        JTextField pauza = Okna.komponenty(priebeh, JTextField.class).get(0);
        // Starting at 7 with a short pause, automatic mode must reach at least 9 by itself.
        Okna.posuvnik(7);
        Okna.naEdt(() -> pauza.setText("0.1"));

        Okna.naEdt(automat::doClick);
        Okna.pockaj(() -> posuvnik.getValue() >= 9);
        Okna.naEdt(automat::doClick);
        // The 300 ms wait lets a step in progress finish before the stopped value is read; it must
        // then hold for 3 s.
        Thread.sleep(300);
        int zastaveny = Okna.zEdt(posuvnik::getValue);
        Thread.sleep(3000);
        assertEquals(zastaveny, (int) Okna.zEdt(posuvnik::getValue));

        Okna.naEdt(automat::doClick);
        Okna.pockaj(() -> posuvnik.getValue() > zastaveny);
        // Dalej during automatic mode also deselects Automaticky, and the slider must again stay
        // put.
        Okna.klikni(priebeh, "Ďalej", 0);
        assertFalse(automat.isSelected());
        Thread.sleep(300);
        int poDalej = Okna.zEdt(posuvnik::getValue);
        Thread.sleep(3000);
        assertEquals(poDalej, (int) Okna.zEdt(posuvnik::getValue));
    }

    @Test
    public void klikNaKoloVypiseMenaVlakien() throws Exception {
        JLabel kolo = kolo(spusti());
        ByteArrayOutputStream vypis = new ByteArrayOutputStream();
        PrintStream povodny = System.out;
        // System.out is swapped for a UTF-8 buffer and restored in finally even if the click
        // throws.
        System.setOut(new PrintStream(vypis, true, "UTF-8"));
        try {
            Okna.naEdt(() -> kolo.dispatchEvent(new MouseEvent(kolo, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        } finally {
            System.setOut(povodny);
        }
        String text = vypis.toString("UTF-8");
        // Output must name, each on its own line, the thread that called naEdt and
        // AWT-EventQueue-0, the default name of the first event dispatch thread.
        assertTrue(text, text.contains(Thread.currentThread().getName() + "\n"));
        assertTrue(text, text.contains("AWT-EventQueue-0\n"));
    }
}
