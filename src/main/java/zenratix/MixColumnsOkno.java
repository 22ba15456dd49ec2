/*
 * Shows a separate window that steps through MixColumns on a 4×4 byte state, with the input matrix
 * on the left and the result on the right. nastavHodnoty fills both grids from the before and
 * after states, and each call to animuj draws one step. Step 1 moves the first column beside the
 * matrix image, steps 2 to 5 reveal its four result bytes under a moving highlight bar, step 6
 * moves the results into place, and step 7 reveals the other three columns. Each step starts from
 * where the previous one left the labels, so the steps must come in order, and hiding the window
 * restores the starting layout.
 */
package zenratix;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;

public class MixColumnsOkno extends JFrame {
    /**
     * Both grids are row-major, with index = row*4 + column, so plain[0], [4], [8] and [12] form
     * the first column.
     */
    private JLabel[] plain = new JLabel[16];
    private JLabel[] vysledok = new JLabel[16];
    private int[] plainText = new int[16];
    // Grafika
    private JTextArea popis;
    private JLabel matica;
    private JLabel pruzok;
    private JLabel rovnasa;
    
    public MixColumnsOkno() {
        initComponents();
        
        // Set after initComponents, because its pack() under the null layout does not give the
        // intended size.
        this.setSize(530, 550);
        
        // Vytvorenie nahodnych hodnot
        for(int i = 0; i < plainText.length; i++)
        {
            // Truncating Math.random()*255 gives 0..254; these values are shown only until
            // nastavHodnoty replaces them.
            plainText[i] = (int)(Math.random()*255);
        }
        
        // Vytvorenie labelov
        Font font = new Font("Tahoma", Font.PLAIN, 11);
        // Labely pre povodnu maticu
        for(int i = 0; i < 16; i++)
        {
            plain[i] = new JLabel(Funkcie.toHex(plainText[i]));
            plain[i].setBorder(BorderFactory.createEtchedBorder());
            plain[i].setHorizontalAlignment(JLabel.CENTER);
            plain[i].setOpaque(true);
            plain[i].setBackground(new Color(220, 220, 255));
            plain[i].setFont(font);
            // i%4 is the column and i/4 the row, on a 40-pixel pitch. For example, i = 9 sits in
            // row 2, column 1, at (90, 130).
            plain[i].setBounds((i%4)*40+50, (i/4)*40+50, 40, 40);
            this.add(plain[i]);
        }
        
        // Labely pre vysledok
        for(int i = 0; i < 16; i++)
        {
            // The result labels hide and show this text until nastavHodnoty sets their values.
            vysledok[i] = new JLabel("3D");
            vysledok[i].setBorder(BorderFactory.createEtchedBorder());
            vysledok[i].setHorizontalAlignment(JLabel.CENTER);
            vysledok[i].setOpaque(true);
            vysledok[i].setBackground(new Color(255, 220, 220));
            vysledok[i].setFont(font);
            vysledok[i].setBounds((i%4)*40+300, (i/4)*40+50, 40, 40);
            // Hidden until animuj reveals them.
            vysledok[i].setVisible(false);
            this.add(vysledok[i]);
        }
        
        // Zakladne nastavenie pozicie objektov
        vysledok[0].setBounds(350, 260, 40, 40);
        // The first result column waits at x = 350 on rows y = 260 to 380. Step 1 moves the input
        // column to these same rows at x = 250, with the equals sign between them.
        vysledok[4].setBounds(350, 300, 40, 40);
        vysledok[8].setBounds(350, 340, 40, 40);
        vysledok[12].setBounds(350, 380, 40, 40);
        // These positions replace the ones set in initComponents and match what
        // formComponentHidden restores, so a new window and a re-shown one both start step 1 from
        // the same layout.
        matica.setLocation(70, 255);
        rovnasa.setLocation(305, 305);
        pruzok.setVisible(false);
        rovnasa.setVisible(false);
        
        // Vytvorenie textaru s popisom krokov
        popis = new JTextArea("");
        popis.setBounds(20, 450, 400, 50);
        popis.setOpaque(false);
        popis.setFont(new Font("Tahoma", Font.PLAIN, 13));
        popis.setLineWrap(true);
        popis.setWrapStyleWord(true);
        popis.setEditable(false);
        this.add(popis);
    }
    
    /**
     * Nastavi hodnoty v paneloch zavisle od stavov maticie pred/po mixcolumns
     */
    public void nastavHodnoty(int[][] stavPred, int[][] stavPo)
    {
        // Both arrays are read as [row][column] and need at least 4×4 entries. For example,
        // stavPred[2][1] goes to plain[9].
        for(int i = 0; i < 4; i++)
        {
            for(int j = 0; j < 4; j++)
            {
                plain[i*4 + j].setText(Funkcie.toHex(stavPred[i][j]));
                vysledok[i*4 + j].setText(Funkcie.toHex(stavPo[i][j]));
            }
        }
    }
    public void animuj(int krok)
    {
        // Tint that marks input columns already processed. Any krok outside 1 to 7 changes
        // nothing.
        Color pouzity = new Color(170, 170, 255);
        // Jednotlive kroky animacie MixColumns
        if(krok == 1)
        {
            // Step 1 moves the first-column labels to x = 250, stacked at y = 260 to 380, beside
            // the matrix image at (70, 255).
            popis.setText("Zoberie sa prvý stĺpec bajtov.");
            Animovanie.pridaj(new ZmenaRozmerov(plain[0], plain[0].getBounds(), new Rectangle(250, 260, 40, 40), 1200, 0));
            Animovanie.pridaj(new ZmenaRozmerov(plain[4], plain[4].getBounds(), new Rectangle(250, 300, 40, 40), 1200, 0));
            Animovanie.pridaj(new ZmenaRozmerov(plain[8], plain[8].getBounds(), new Rectangle(250, 340, 40, 40), 1200, 0));
            Animovanie.pridaj(new ZmenaRozmerov(plain[12], plain[12].getBounds(), new Rectangle(250, 380, 40, 40), 1200, 0));
            
            Animovanie.pridaj(new ZmenaViditelnosti(rovnasa, true, 1200));
        } else if(krok == 2)
        {
            popis.setText("Postupným násobením s maticou dostaneme nový stĺpec bajtov.");
            // In steps 2 to 5 the bar's y values of 265, 303, 342 and 383 move it down one row of
            // the matrix image per call, while the matching first-column result byte appears.
            pruzok.setBounds(70, 265, 160, 30);
            pruzok.setVisible(true);
            
            vysledok[0].setVisible(true);
        } else if (krok == 3)
        {
            pruzok.setBounds(70, 303, 160, 30);
            vysledok[4].setVisible(true);
        } else if (krok == 4)
        {
            pruzok.setBounds(70, 342, 160, 30);
            vysledok[8].setVisible(true);
        } else if (krok == 5)
        {
            pruzok.setBounds(70, 383, 160, 30);
            vysledok[12].setVisible(true);
        } else if (krok == 6)
        {
            popis.setText("Týmto novým stĺpcom nahradíme starý stĺpec.");
            // Step 6 hides the matrix, equals sign and bar. It then moves the result column to x =
            // 300, y = 50 to 170, which are the first-column slots of the result grid, and returns
            // the input column to x = 50 while tinting it.
            matica.setVisible(false);
            rovnasa.setVisible(false);
            pruzok.setVisible(false);
            
            ArrayList<Animacia> animacie = new ArrayList<>();
            animacie.add(new ZmenaRozmerov(vysledok[0], vysledok[0].getBounds(),  new Rectangle(300, 50, 40, 40), 1000, 0));
            animacie.add(new ZmenaRozmerov(vysledok[4], vysledok[4].getBounds(),  new Rectangle(300, 90, 40, 40), 1000, 0));
            animacie.add(new ZmenaRozmerov(vysledok[8], vysledok[8].getBounds(),  new Rectangle(300, 130, 40, 40), 1000, 0));
            animacie.add(new ZmenaRozmerov(vysledok[12], vysledok[12].getBounds(),  new Rectangle(300, 170, 40, 40), 1000, 0));

            animacie.add(new ZmenaRozmerov(plain[0], plain[0].getBounds(),  new Rectangle(50, 50, 40, 40), 1000, 0));
            animacie.add(new ZmenaRozmerov(plain[4], plain[4].getBounds(),  new Rectangle(50, 90, 40, 40), 1000, 0));
            animacie.add(new ZmenaRozmerov(plain[8], plain[8].getBounds(),  new Rectangle(50, 130, 40, 40), 1000, 0));
            animacie.add(new ZmenaRozmerov(plain[12], plain[12].getBounds(),  new Rectangle(50, 170, 40, 40), 1000, 0));
            
            // Start colours are read when the step runs, so each tint begins from the label's
            // current background, which formComponentHidden resets to (220, 220, 255).
            animacie.add(new ZmenaFarby(plain[0], plain[0].getBackground(), pouzity, 1000, 0));
            animacie.add(new ZmenaFarby(plain[4], plain[0].getBackground(), pouzity, 1000, 0));
            animacie.add(new ZmenaFarby(plain[8], plain[0].getBackground(), pouzity, 1000, 0));
            animacie.add(new ZmenaFarby(plain[12], plain[0].getBackground(), pouzity, 1000, 0));
            
            Animovanie.pridaj(animacie);
        } else if (krok == 7)
        {
            popis.setText("Rovnakým postupom nahradíme všetky 4 stĺpce, čím dostaneme nový blok dát (vpravo)");
            ArrayList<Animacia> animacie = new ArrayList<>();
            
            // Columns 1 to 3 never moved, and their result labels already sit in their grid slots
            // from the constructor, so only colour and visibility change. The last arguments step
            // by 800 per column: colours at 0, 800 and 1600, reveals at 300, 1100 and 1900.
            animacie.add(new ZmenaFarby(plain[1], plain[1].getBackground(), pouzity, 500, 0));
            animacie.add(new ZmenaFarby(plain[5], plain[5].getBackground(), pouzity, 500, 0));
            animacie.add(new ZmenaFarby(plain[9], plain[9].getBackground(), pouzity, 500, 0));
            animacie.add(new ZmenaFarby(plain[13], plain[13].getBackground(), pouzity, 500, 0));
            animacie.add(new ZmenaViditelnosti(vysledok[1], true, 300));
            animacie.add(new ZmenaViditelnosti(vysledok[5], true, 300));
            animacie.add(new ZmenaViditelnosti(vysledok[9], true, 300));
            animacie.add(new ZmenaViditelnosti(vysledok[13], true, 300));
            
            animacie.add(new ZmenaFarby(plain[2], plain[1].getBackground(), pouzity, 500, 800));
            animacie.add(new ZmenaFarby(plain[6], plain[5].getBackground(), pouzity, 500, 800));
            animacie.add(new ZmenaFarby(plain[10], plain[9].getBackground(), pouzity, 500, 800));
            animacie.add(new ZmenaFarby(plain[14], plain[13].getBackground(), pouzity, 500, 800));
            animacie.add(new ZmenaViditelnosti(vysledok[2], true, 1100));
            animacie.add(new ZmenaViditelnosti(vysledok[6], true, 1100));
            animacie.add(new ZmenaViditelnosti(vysledok[10], true, 1100));
            animacie.add(new ZmenaViditelnosti(vysledok[14], true, 1100));
            
            animacie.add(new ZmenaFarby(plain[3], plain[1].getBackground(), pouzity, 500, 1600));
            animacie.add(new ZmenaFarby(plain[7], plain[5].getBackground(), pouzity, 500, 1600));
            animacie.add(new ZmenaFarby(plain[11], plain[9].getBackground(), pouzity, 500, 1600));
            animacie.add(new ZmenaFarby(plain[15], plain[13].getBackground(), pouzity, 500, 1600));
            animacie.add(new ZmenaViditelnosti(vysledok[3], true, 1900));
            animacie.add(new ZmenaViditelnosti(vysledok[7], true, 1900));
            animacie.add(new ZmenaViditelnosti(vysledok[11], true, 1900));
            animacie.add(new ZmenaViditelnosti(vysledok[15], true, 1900));
            
            Animovanie.pridaj(animacie);
        }
    }
    
    
    // Grafika
    private void initComponents() {

        matica = new JLabel();
        pruzok = new JLabel();
        rovnasa = new JLabel();

        // Closing this window only hides it, which resets it in formComponentHidden.
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        setTitle("MixColumns");
        setResizable(false);
        addComponentListener(new java.awt.event.ComponentAdapter() {
            @Override
            public void componentHidden(java.awt.event.ComponentEvent evt) {
                formComponentHidden(evt);
            }
        });
        getContentPane().setLayout(null);

        // getResource looks up the image on the classpath. The constructor later moves the label
        // to (70, 255) and keeps this 170×170 size.
        matica.setIcon(new ImageIcon(getClass().getResource("/zenratix/matica.png"))); // NOI18N
        getContentPane().add(matica);
        matica.setBounds(160, 240, 170, 170);

        pruzok.setBackground(new java.awt.Color(255, 204, 204));
        pruzok.setOpaque(true);
        getContentPane().add(pruzok);
        // These bounds are replaced in step 2 before the bar is shown.
        pruzok.setBounds(100, 270, 160, 30);

        rovnasa.setFont(new Font("Tahoma", Font.PLAIN, 36)); // NOI18N
        rovnasa.setText("=");
        getContentPane().add(rovnasa);
        // The constructor moves the equals sign to (305, 305) and hides it until step 1.
        rovnasa.setBounds(213, 189, 59, 64);

        pack();
    }
    // Reset rozhrania pri skryti okna
    private void formComponentHidden(java.awt.event.ComponentEvent evt) {
        // Undoes every change animuj can make: the moved first columns, the visibility of the
        // image, equals sign, bar and results, the tints and the step text. Showing the window
        // again therefore starts from step 1 with the constructor's layout.
        vysledok[0].setBounds(350, 260, 40, 40);
        vysledok[4].setBounds(350, 300, 40, 40);
        vysledok[8].setBounds(350, 340, 40, 40);
        vysledok[12].setBounds(350, 380, 40, 40);
        matica.setLocation(70, 255);
        rovnasa.setLocation(305, 305);
        pruzok.setVisible(false);
        rovnasa.setVisible(false);
        matica.setVisible(true);
        
        for(int i = 0; i < 16; i++)
        {
            plain[i].setBackground(new Color(220, 220, 255));
            vysledok[i].setVisible(false);
        }
        // Only the first input column ever moves, so it is the only one whose location needs
        // restoring; the other columns only lose their tint in the loop above.
        plain[0].setLocation(50, 50);
        plain[4].setLocation(50, 90);
        plain[8].setLocation(50, 130);
        plain[12].setLocation(50, 170);
        
        popis.setText("");
    }
}
