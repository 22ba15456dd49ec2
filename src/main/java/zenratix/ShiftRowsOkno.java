/*
 * Animates the AES ShiftRows step on a 4x4 grid of 16 byte labels, with a description label that
 * points at the current row. Each call to animuj(krok) queues Animovanie effects for one step from
 * 1 to 6. Odd steps move the description next to rows 2, 3 and 4. Even steps rotate that row left
 * by 1, 2 or 3 places in one, two or three waves of moves. nastavHodnoty changes only the label
 * texts. Hiding the window puts every label and the description back at its starting place, so the
 * next showing starts again from step 1.
 */
package zenratix;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Okno, v ktorom je zobrazena funkcia ShiftRows
 */
public class ShiftRowsOkno extends JFrame {
    /**
     * Byte labels in row-major order: index i*4+j is row i, column j. A label keeps its index when
     * animuj moves it, so after a rotation the index names the byte, not its place on screen.
     */
    private JLabel [] plain=new JLabel [16];
    private int[] plainText=new int [16];
    private JLabel popis=new JLabel();//napis zobrazeny vpravo, ktory popisuje krok

    /**
     * Steps 1, 3 and 5 retitle the description and move it to rows y 140, 180 and 220. Steps 2, 4
     * and 6 rotate the row at that height. Any other krok queues nothing. Start points come from
     * getLocation when the step is built, so each step expects the layout left by the earlier
     * steps.
     */
    public void animuj(int krok)
    {      
        if(krok==1){
            ZmenaTextu zmenaTextu=new ZmenaTextu(popis, "<= Druhý riadok sa posunie o 1 bajt doľava.", 0);
            ZmenaPozicie zmenaPozicie=new ZmenaPozicie(popis, popis.getLocation(), new Point(220, 140), 30, 0);
            Animovanie.pridaj(zmenaTextu);
            Animovanie.pridaj(zmenaPozicie);
        }
        else if(krok==2)
        {
            // One wave: the label in the first column goes with ZmenaPozicieOblukom to the last
            // column (x 155), and the other three each shift one column left (x 35, 75, 115).
            ZmenaPozicieOblukom prvaZmena=new ZmenaPozicieOblukom(plain[4], plain[4].getLocation(),new Point(155, 140), -50, true, 660, 0);
            ZmenaPozicie druhaZmena=new ZmenaPozicie(plain[5], plain[5].getLocation(),new Point(35, 140),660, 0);
            ZmenaPozicie tretiaZmena=new ZmenaPozicie(plain[6], plain[6].getLocation(),new Point(75, 140),660, 0);
            ZmenaPozicie stvrtaZmena=new ZmenaPozicie(plain[7], plain[7].getLocation(),new Point(115, 140),660, 0);
            Animovanie.pridaj(prvaZmena);
            Animovanie.pridaj(druhaZmena);
            Animovanie.pridaj(tretiaZmena);
            Animovanie.pridaj(stvrtaZmena);
        }
        else if(krok==3)
        {
            ZmenaTextu zmenaTextu=new ZmenaTextu(popis, "<= Tretí riadok sa posunie o 2 bajty doľava.", 0);
            ZmenaPozicie zmenaPozicie=new ZmenaPozicie(popis, popis.getLocation(), new Point(220, 180), 30, 0);
            Animovanie.pridaj(zmenaTextu);
            Animovanie.pridaj(zmenaPozicie);
        }
        else if(krok==4)
        {
            ZmenaPozicieOblukom prvaZmena=new ZmenaPozicieOblukom(plain[8], plain[8].getLocation(), new Point(155, 180), -50, true, 660, 0);
            ZmenaPozicie druhaZmena=new ZmenaPozicie(plain[9], plain[9].getLocation(),new Point(35, 180), 660, 0);
            ZmenaPozicie tretiaZmena=new ZmenaPozicie(plain[10], plain[10].getLocation(),new Point(75, 180), 660, 0);
            ZmenaPozicie stvrtaZmena=new ZmenaPozicie(plain[11], plain[11].getLocation(),new Point(115, 180), 660, 0);
            // The second wave has last argument 760, later than the first wave's 0. Its start
            // points are the original places read now, which are exactly where the first wave
            // leaves each label: plain[9] ends wave one at x 35, which was plain[8]'s place.
            // Traced through both waves, the row [8,9,10,11] ends as [10,11,8,9], a left shift by
            // 2.
            ZmenaPozicieOblukom piataZmena=new ZmenaPozicieOblukom(plain[9], plain[8].getLocation(), new Point(155, 180), -50, true, 660, 760);
            ZmenaPozicie siestaZmena=new ZmenaPozicie(plain[10], plain[9].getLocation(),new Point(35, 180), 660, 760);
            ZmenaPozicie siedmaZmena=new ZmenaPozicie(plain[11], plain[10].getLocation(),new Point(75, 180), 660, 760);
            ZmenaPozicie osmaZmena=new ZmenaPozicie(plain[8], plain[11].getLocation(),new Point(115, 180), 660, 760);
            Animovanie.pridaj(prvaZmena);
            Animovanie.pridaj(druhaZmena);
            Animovanie.pridaj(tretiaZmena);
            Animovanie.pridaj(stvrtaZmena);
            Animovanie.pridaj(piataZmena);
            Animovanie.pridaj(siestaZmena);
            Animovanie.pridaj(siedmaZmena);
            Animovanie.pridaj(osmaZmena);
        }
        else if(krok==5)
        {
            ZmenaTextu zmenaTextu=new ZmenaTextu(popis, "<= Štvrtý riadok sa posunie o 3 bajty doľava.", 0);
            ZmenaPozicie zmenaPozicie=new ZmenaPozicie(popis, popis.getLocation(),new Point(220, 220), 30, 0);
            Animovanie.pridaj(zmenaTextu);
            Animovanie.pridaj(zmenaPozicie);
        }
        else if(krok==6)
        {
            // Three waves with last arguments 0, 760 and 1520 are gathered into one list. Tracing
            // them, the row [12,13,14,15] ends as [15,12,13,14], a left shift by 3.
            ArrayList <Animacia> animacie=new ArrayList<>();
            animacie.add(new ZmenaPozicieOblukom(plain[12], plain[12].getLocation(),new Point(155, 220), -50, true, 660, 0));
            animacie.add(new ZmenaPozicie(plain[13], plain[13].getLocation(),new Point(35, 220),660, 0));
            animacie.add(new ZmenaPozicie(plain[14], plain[14].getLocation(),new Point(75, 220),660, 0));
            animacie.add(new ZmenaPozicie(plain[15], plain[15].getLocation(),new Point(115, 220),660, 0));
            animacie.add(new ZmenaPozicieOblukom(plain[13], plain[12].getLocation(), new Point(155, 220), -50, true, 660, 760));
            animacie.add(new ZmenaPozicie(plain[14], plain[13].getLocation(),new Point(35, 220), 660, 760));
            animacie.add(new ZmenaPozicie(plain[15], plain[14].getLocation(),new Point(75, 220), 660, 760));
            animacie.add(new ZmenaPozicie(plain[12], plain[15].getLocation(),new Point(115, 220), 660, 760));
            animacie.add(new ZmenaPozicieOblukom(plain[14], plain[12].getLocation(), new Point(155, 220), -50, true, 660, 1520));
            animacie.add(new ZmenaPozicie(plain[15], plain[13].getLocation(),new Point(35, 220), 660, 1520));
            animacie.add(new ZmenaPozicie(plain[12], plain[14].getLocation(),new Point(75, 220), 660, 1520));
            animacie.add(new ZmenaPozicie(plain[13], plain[15].getLocation(),new Point(115, 220), 660, 1520));
            Animovanie.pridaj(animacie);          
        }
        
        
    }
    /**
     * Naplni premenne hodnotami
     * @param pole - hodnoty z ktorych sa naplnia premenne
     */
    public void nastavHodnoty(int [][] pole)
    {
        // pole must be at least 4x4; pole[i][j] goes to row i, column j. Only the text changes, so
        // labels moved by an earlier step keep their places.
        for(int i=0; i<4; i++)
            for(int j=0; j<4; j++)
                plain[i*4+j].setText(Funkcie.toHex(pole[i][j]));
        
    }    

    /**
     * Vytvori nove okno
     */
    public ShiftRowsOkno() {
        initComponents();
        // (int)(Math.random()*255) gives 0 to 254. These values fill the labels until
        // nastavHodnoty is called.
        for(int i=0; i<plainText.length; i++)
            plainText[i]=(int) (Math.random()*255);
        Font font = new Font("Tahoma", Font.PLAIN, 11);
        for(int i=0; i<16; i++)//vytvorenie premennych
        {
            plain[i]=new JLabel(Funkcie.toHex(plainText[i]));
            plain[i].setBorder(BorderFactory.createEtchedBorder());
            plain[i].setHorizontalAlignment(SwingConstants.CENTER);
            plain[i].setOpaque(true);
            plain[i].setBackground(new Color(220, 220, 255));
            plain[i].setFont(font);
            // Grid with 40 px cells from (35, 100). Example: i=6 gives x=2*40+35=115 and
            // y=1*40+100=140, which is row 2, column 3.
            plain[i].setBounds((i%4)*40+35, i/4*40+100, 40, 40);
            add(plain[i]);
        }
        // Start state: the description sits beside row 1 at y 100, the row that does not move.
        popis.setText("<=  Prvý riadok sa nezmení.");        
        popis.setFont(new Font("Tahoma", Font.PLAIN, 13));
        popis.setBounds(220, 100, 350, 40);
        add(popis);
    }

    private void initComponents() {

        // HIDE_ON_CLOSE keeps the window alive and fires componentHidden, so closing resets the
        // layout through formComponentHidden.
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        setTitle("ShiftRows");
        setResizable(false);
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentHidden(ComponentEvent evt) {
                formComponentHidden(evt);
            }
        });

        // The layout holds only an empty gap, so pack sizes the content pane to 706x478. The
        // labels are placed later with setBounds.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 706, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 478, Short.MAX_VALUE)
        );

        pack();
    }

    /**
     * The labels' bounds are rebuilt from their indices, which undoes every rotation. The texts
     * stay as they are.
     */
    private void formComponentHidden(ComponentEvent evt) {
        popis.setText("<=  Prvý riadok sa nezmení.");
        popis.setBounds(220, 100, 350, 40);
        for(int i=0; i<16; i++)
            plain[i].setBounds((i%4)*40+35, i/4*40+100, 40, 40);     
    }
}
