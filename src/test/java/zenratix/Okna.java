package zenratix;

import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

/**
 * Pomocne metody testov: hladanie okien a komponentov programu, klikanie a cakanie na EDT.
 */
class Okna {
    static final Color DATA = new Color(220, 220, 255);
    static final Color KLUC = new Color(255, 220, 220);

    // Spusti program ako main a pocka na hlavne okno
    static Window spusti() throws Exception {
        Riadenie.main(new String[0]);
        pockaj(() -> okno("Vizualizácia AES") != null);
        return okno("Vizualizácia AES");
    }

    static void naEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static <T> T zEdt(Callable<T> c) throws Exception {
        FutureTask<T> uloha = new FutureTask<>(c);
        SwingUtilities.invokeAndWait(uloha);
        return uloha.get();
    }

    static void pockaj(BooleanSupplier podmienka) throws Exception {
        long koniec = System.currentTimeMillis() + 30000;
        while (!zEdt(podmienka::getAsBoolean)) {
            if (System.currentTimeMillis() > koniec) fail("podmienka sa nesplnila do 30 s");
            Thread.sleep(30);
        }
    }

    // Viditelne okno s danym titulkom, alebo null
    static Window okno(String titul) {
        for (Window w : Window.getWindows()) {
            String t = w instanceof Frame ? ((Frame) w).getTitle() : w instanceof Dialog ? ((Dialog) w).getTitle() : null;
            if (w.isVisible() && titul.equals(t)) return w;
        }
        return null;
    }

    static <T extends Component> List<T> komponenty(Container c, Class<T> trieda) {
        List<T> vystup = new ArrayList<>();
        for (Component k : c.getComponents()) {
            if (trieda.isInstance(k)) vystup.add(trieda.cast(k));
            if (k instanceof Container) vystup.addAll(komponenty((Container) k, trieda));
        }
        return vystup;
    }

    // Komponenty zoradene po stlpcoch, teda v poradi bajtov bloku
    static <T extends Component> List<T> poStlpcoch(List<T> zoznam) {
        zoznam.sort(Comparator.comparingInt(Component::getX).thenComparingInt(Component::getY));
        return zoznam;
    }

    // Texty buniek s danou farbou pozadia v poradi bloku
    static String blok(Container c, Color pozadie) throws Exception {
        return zEdt(() -> {
            StringBuilder sb = new StringBuilder();
            List<JLabel> bunky = new ArrayList<>();
            for (JLabel l : komponenty(c, JLabel.class))
                if (pozadie.equals(l.getBackground())) bunky.add(l);
            for (JLabel l : poStlpcoch(bunky)) sb.append(l.getText());
            return sb.toString();
        });
    }

    // n-te tlacidlo s textom zlava
    static AbstractButton tlacidlo(Container c, String text, int n) throws Exception {
        return zEdt(() -> {
            List<AbstractButton> zoznam = new ArrayList<>();
            for (AbstractButton b : komponenty(c, AbstractButton.class))
                if (text.equals(b.getText())) zoznam.add(b);
            return poStlpcoch(zoznam).get(n);
        });
    }

    static void klikni(Container c, String text, int n) throws Exception {
        AbstractButton b = tlacidlo(c, text, n);
        naEdt(b::doClick);
    }

    // Pusti mys na posuvniku v polohe n, ako ked ho pouzivatel potiahne
    static void posuvnik(int n) throws Exception {
        JSlider s = komponenty(okno("Priebeh vizualizácie"), JSlider.class).get(0);
        naEdt(() -> {
            s.setValue(n);
            s.dispatchEvent(new MouseEvent(s, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
        });
    }

    // Dokonci bezace animacie tak ako klik pocas animacie a pocka, kym ich slucka neodstrani
    static void dokonciAnimacie() throws Exception {
        naEdt(Animovanie::dokonci);
        pockaj(() -> !Animovanie.beziAnimacia());
    }

    // Otvori modalny dialog Upravit (0 vlavo data, 1 vpravo kluc) mimo vlakna testu
    static JDialog otvorUpravu(int strana) throws Exception {
        AbstractButton b = tlacidlo(okno("Vizualizácia AES"), "Upraviť", strana);
        SwingUtilities.invokeLater(b::doClick);
        pockaj(() -> okno("Editácia bloku") != null);
        return (JDialog) okno("Editácia bloku");
    }

    // Presunie focus na Zmenit a stlaci ho
    static void zmen(JDialog dialog) throws Exception {
        AbstractButton zmenit = tlacidlo(dialog, "Zmeniť", 0);
        naEdt(zmenit::requestFocusInWindow);
        pockaj(() -> dialog.getFocusOwner() == zmenit);
        naEdt(zmenit::doClick);
        pockaj(() -> !dialog.isVisible());
    }
}
