/*
 * A control window for a step-by-step visualization, holding a schema image with a movable arrow,
 * a round label, Ďalej and Späť buttons, a 0 to 15 slider and a toggle for automatic stepping.
 * Button presses and slider releases go to the static methods of Riadenie, which in turn drives
 * this frame through posunSlider, nastavSlider, nastavKolo, vratSipku, poziciaSipky and dajFocus.
 * Any manual action first switches automatic mode off. Switching automatic mode on starts a new
 * Automat thread, with a pause read from the text field.
 */
package zenratix;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Priebeh extends JFrame {

    
    /**
     * initComponents must run first because it creates every widget. The setBounds calls below
     * then replace the generated positions, and setSize after the pack inside initComponents makes
     * the fixed 210 by 570 size win.
     */
    public Priebeh() {
        initComponents();
        setSize(210,570);
        
        // Sixteen snapping positions, 0 to 15, match the cases in Riadenie.skoc: 0 is the main
        // window, 1 and 2 round 0, 3 to 6 the four steps of round 1, 7 to 14 rounds 2 to 9, and 15
        // round 10.
        jSlider1.setMaximum(15);
        jSlider1.setMinimum(0);
        jSlider1.setBounds(20,475,160,30);
        jSlider1.setMinorTickSpacing(1);
        jSlider1.setPaintTicks(true);
        jSlider1.setSnapToTicks(true);
        jSlider1.setBackground(Color.white);
        
        // The panel has a null layout, so the last setBounds call decides where a component sits.
        jTextField1.setBounds(20,511,40,20);
        jToggleButton1.setBounds(80,510,100,23);
        jTextField1.setToolTipText("Počet sekúnd medzi jednotlivými krokmi vizualizácie.");
        
        
    }

    /**
     * Riadenie calls this after it shows a step window, so that keyboard focus comes back to the
     * Ďalej button in this frame.
     */
    public void dajFocus()
    {
        dalej.requestFocus();
    }
    
    /**
     * Returns the label itself, so Riadenie can move it with setLocation or hand it to a
     * ZmenaPozicie animation.
     */
    public JLabel vratSipku()
    {
        return sipka;
    }
    
    /**
     * This is a relative move, and JSlider keeps the value within 0..15, so at 15 another +1
     * leaves it at 15. setValue fires only change events, and the change handler is empty, so
     * programmatic moves never reach Riadenie.skoc.
     */
    public void posunSlider(int hodnota)
    {
        jSlider1.setValue(jSlider1.getValue()+hodnota);
    }
    
    public void nastavSlider(int hodnota)
    {
        jSlider1.setValue(hodnota);
    }
    
    public void nastavKolo (int k)
    {
        kolo.setText("Round: "+k);
    }
    
    /**
     * setSelected does not fire action listeners, so the handler is called directly. With the
     * toggle now off, it takes the branch that calls Automat.ukonci. The null event is never read.
     */
    public void vypniAutomat()
    {
        jToggleButton1.setSelected(false);
        jToggleButton1ActionPerformed(null);
    }
    
    public boolean beziAutomat()
    {
        return jToggleButton1.isSelected();
    }
    
    
    /**
     * Maps a stage index to the arrow position on the schema: x is always 7, and indices 0 to 8
     * each pick a y. Any other index falls through the switch and leaves y at 0 from new Point().
     */
    public Point poziciaSipky(int miesto)
    {
        Point vystup = new Point();
        vystup.x = 7;
        switch(miesto)
        {
            case 0: vystup.y = 42;
                    break;
            case 1: vystup.y = 89;
                    break;
            case 2: vystup.y = 145;
                    break;
            case 3: vystup.y = 179;
                    break;
            case 4: vystup.y = 213;
                    break;    
            case 5: vystup.y = 247;
                    break;
            case 6: vystup.y = 303;
                    break;
            case 7: vystup.y = 337;
                    break;
            case 8: vystup.y = 371;
                    break;
                    
        }
        return vystup;
    }
    
    
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new JPanel();
        sipka = new JLabel();
        dalej = new JButton();
        schema = new JLabel();
        spat = new JButton();
        kolo = new JLabel();
        jSlider1 = new JSlider();
        jToggleButton1 = new JToggleButton();
        jTextField1 = new JTextField();

        // EXIT_ON_CLOSE means closing this control window ends the whole program, not just the
        // frame.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Priebeh vizualizácie");
        setBackground(new Color(255, 255, 255));
        setForeground(Color.white);
        setResizable(false);
        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setLayout(null);

        sipka.setIcon(new ImageIcon(getClass().getResource("/zenratix/sipka.png")));
        jPanel1.add(sipka);
        sipka.setBounds(0, 390, 50, 25);

        dalej.setText("Ďalej");
        dalej.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dalejActionPerformed(evt);
            }
        });

        jPanel1.add(dalej);
        dalej.setBounds(30, 440, 65, 23);

        schema.setIcon(new ImageIcon(getClass().getResource("/zenratix/priebeh.png")));
        jPanel1.add(schema);
        schema.setBounds(0, 30, 200, 400);

        spat.setText("Späť");
        spat.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                spatActionPerformed(evt);
            }
        });

        jPanel1.add(spat);
        spat.setBounds(110, 440, 64, 23);

        kolo.setFont(new Font("Tahoma", Font.PLAIN, 18));
        kolo.setText("Round: 0");
        // Clicking the round label prints the names of all threads, through koloMouseClicked.
        kolo.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                koloMouseClicked(evt);
            }
        });

        jPanel1.add(kolo);
        kolo.setBounds(10, 0, 170, 30);

        // The jump is made on mouse release rather than on every value change, so dragging across
        // positions calls Riadenie.skoc only once, for the position where the drag ends.
        jSlider1.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                jSlider1MouseReleased(evt);
            }
        });
        jSlider1.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider1StateChanged(evt);
            }
        });

        jPanel1.add(jSlider1);
        jSlider1.setBounds(0, 0, 80, 30);

        jToggleButton1.setText("Automaticky");
        // Not focusable, so clicking the toggle leaves keyboard focus on whatever held it, such as
        // Ďalej.
        jToggleButton1.setFocusable(false);
        jToggleButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton1ActionPerformed(evt);
            }
        });

        jPanel1.add(jToggleButton1);
        jToggleButton1.setBounds(50, 510, 100, 23);

        jTextField1.setText("1");
        jPanel1.add(jTextField1);
        jTextField1.setBounds(10, 510, 30, 20);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 536, Short.MAX_VALUE)
        );
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * A manual step ends automatic mode before advancing one frame, so the Automat thread and the
     * button do not both step the visualization.
     */
    private void dalejActionPerformed(ActionEvent evt) {//GEN-FIRST:event_dalejActionPerformed
       if (beziAutomat()) vypniAutomat();
       Riadenie.dalsiFrame();
    }//GEN-LAST:event_dalejActionPerformed

    private void jSlider1StateChanged(ChangeEvent evt) {//GEN-FIRST:event_jSlider1StateChanged

    }//GEN-LAST:event_jSlider1StateChanged

    /**
     * The event is not read, which lets spatActionPerformed reuse this handler with null.
     */
    private void jSlider1MouseReleased(MouseEvent evt) {//GEN-FIRST:event_jSlider1MouseReleased
        if (beziAutomat()) vypniAutomat();
        Riadenie.skoc(jSlider1.getValue());
    }//GEN-LAST:event_jSlider1MouseReleased

    /**
     * Example: at position 5, Späť sets 4 and then runs skoc(4), which shows ShiftRows of round 1.
     * At position 0, setValue(-1) is clamped to 0, so skoc(0) returns to the main window.
     */
    private void spatActionPerformed(ActionEvent evt) {//GEN-FIRST:event_spatActionPerformed
        jSlider1.setValue(jSlider1.getValue()-1);
        jSlider1MouseReleased(null);
    }//GEN-LAST:event_spatActionPerformed

    /**
     * Each switch to on creates and starts a fresh Automat thread; switching off only calls
     * Automat.ukonci.
     */
    private void jToggleButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton1ActionPerformed
        System.out.println("Stlacene"+jToggleButton1.isSelected());
        if (jToggleButton1.isSelected())
        {
            // Seconds may be fractional: 1.5 gives a pause of 1500 ms. Text that is not a number
            // switches the toggle back off before any thread starts.
            double sekundy;
            try {
                sekundy = Double.parseDouble(jTextField1.getText());
            } catch (NumberFormatException ex) {
                jToggleButton1.setSelected(false);
                return;
            }
            // The cast truncates toward zero: 2.5 s gives 2500 ms and 0.0004 s gives 0.
            Automat.nastavPauzu((int)(sekundy*1000));
            System.out.println(Automat.pauza);
            Thread t = new Thread(new Automat(), "automat");
            // spusti runs before t.start(), so whatever it sets is visible to the new thread from
            // its first instruction, because Thread.start orders earlier writes before the
            // thread's run.
            Automat.spusti();
            t.start();
        }
        else
        {
            Automat.ukonci();
        }

    }//GEN-LAST:event_jToggleButton1ActionPerformed


   /**
    * Prints the names of the threads held directly in the group, since enumerate is called with
    * recurse false, and then recurses into each direct subgroup. The arrays are twice activeCount
    * because that count is only an estimate and can grow before enumerate. enumerate returns how
    * many entries it actually filled, and that number bounds each loop.
    */
   public static void visit(ThreadGroup group, int level)
         {
             int numThreads = group.activeCount();
             Thread[] threads = new Thread[numThreads*2];
             numThreads = group.enumerate(threads, false);

             for (int i=0; i<numThreads; i++)
             {
                 System.out.println(threads[i].getName());
             }

             int numGroups = group.activeGroupCount();
             ThreadGroup[] groups = new ThreadGroup[numGroups*2];
             numGroups = group.enumerate(groups, false);

             for (int i=0; i<numGroups; i++)
             {
                 visit(groups[i], level + 1);
             }

     }

    private void koloMouseClicked(MouseEvent evt) {//GEN-FIRST:event_koloMouseClicked

    // Get the top threadgroup, and then walk down
    ThreadGroup root = Thread.currentThread().getThreadGroup().getParent();
    // Climbs parent by parent until getParent returns null, which marks the top thread group, so
    // visit starts from the root and reaches every group below it.
    while (root.getParent() != null) {
        root = root.getParent();
    }
    visit(root, 0);
    System.out.println("*****************");

    }//GEN-LAST:event_koloMouseClicked

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton dalej;
    private JPanel jPanel1;
    private JSlider jSlider1;
    private JTextField jTextField1;
    private JToggleButton jToggleButton1;
    private JLabel kolo;
    private JLabel schema;
    private JLabel sipka;
    private JButton spat;
    // End of variables declaration//GEN-END:variables

}
