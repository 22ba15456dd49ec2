package zenratix;

import java.awt.Component;

import javax.swing.JLabel;

/**
 * Drives the whole visualization through static state: zacniAnimaciu precomputes every
 * intermediate block and round key, then dalsiFrame advances one frame per call through a
 * round/step/substep cursor. skoc sets that cursor directly from a slider position. Each stage has
 * its own window, created once at class load. The window currently in use is placed beside the
 * Priebeh frame and handed the stored arrays, while the arrow label in Priebeh is moved to the
 * matching point of the schema. Animovanie runs on its own thread started by main, and several
 * frame steps only finish a running animation instead of advancing.
 */
public class Riadenie {
    /**
     * Stored blocks: 0 is the input, 1 the block after the initial AddRoundKey, and 2..37 the
     * rounds 1 to 9 with four entries each (after SubBytes, ShiftRows, MixColumns, AddRoundKey).
     * 38, 39 and 40 hold the final round, which has no MixColumns; 2 + 36 + 3 gives the 41 slots.
     */
    private static int[][][] stavy = new int[41][4][4];
    /**
     * Eleven 4x4 round keys, indexed 0 to 10. zacniAnimaciu replaces the whole array with the one
     * returned by the AES object.
     */
    private static int[][][] roundKey = new int[11][4][4];
    /**
     * Cursor of the visualization: round 0 has step 0 (key expansion) and step 1 (AddRoundKey),
     * round 1 has steps 0 to 3, and rounds 2 to 10 each take a single frame in vysledkyOkno.
     * substep counts frames inside a step, and 0 means the step's window has not been opened yet.
     */
    private static int round = 0;
    private static int step = 0;
    private static int substep = 0;
    
    private static KeyExpansionOkno keyExpansionOkno = new KeyExpansionOkno();
    private static SubBytesOkno subBytesOkno = new SubBytesOkno(); 
    private static ShiftRowsOkno shiftRowsOkno = new ShiftRowsOkno(); 
    private static MixColumnsOkno mixColumnsOkno = new MixColumnsOkno(); 
    private static AddRoundKeyOkno addRoundKeyOkno = new AddRoundKeyOkno();
    private static VysledkyOkno vysledkyOkno = new VysledkyOkno();
    private static EditaciaOkno editaciaOkno = new EditaciaOkno();
    private static HlavneOkno hlavneOkno = new HlavneOkno();
    private static Priebeh priebeh = new Priebeh();
    
    /**
     * Holds the flag given to otvorEditaciu, so vratBlok can pass the same flag to
     * hlavneOkno.editujBlok when the edited values come back.
     */
    private static boolean editovatKluc = false;
    /**
     * Stays null until zacniAnimaciu or skoc sets it, and pripravOkno and skoc dereference it, so
     * those two need a run to have been started first.
     */
    private static Component aktualneOkno = null;
    
    public static void pripravSubBytes()
    {
        // Each prepare method puts its window just right of Priebeh with the same top edge. For
        // example, Priebeh at x 100 with width 210 puts the window at x 310. Focus then goes back
        // to the Ďalej button.
        subBytesOkno.setLocation(priebeh.getX()+priebeh.getWidth(),priebeh.getY());
        subBytesOkno.setVisible(true);
        priebeh.dajFocus();
    }
    public static void otvorEditaciu(String [] hodnoty,boolean kluc)
    {
        editovatKluc = kluc;
        editaciaOkno.nastavHodnoty(hodnoty,kluc);
    }
    public static void vratBlok(String [] hod)
    {
        hlavneOkno.editujBlok(hod,editovatKluc);
    }
    /**
     * Generic form of the prepare methods, acting on whichever window aktualneOkno names; skoc and
     * the round 2 to 10 branches rely on it.
     */
    public static void pripravOkno()
    {
        aktualneOkno.setLocation(priebeh.getX()+priebeh.getWidth(),priebeh.getY());
        aktualneOkno.setVisible(true);
        priebeh.dajFocus();
    }
    
    public static void pripravVysledky()
    {
        vysledkyOkno.setLocation(priebeh.getX()+priebeh.getWidth(),priebeh.getY());
        vysledkyOkno.setVisible(true);
        priebeh.dajFocus();
    }
    public static void pripravShiftRows()
    {
        shiftRowsOkno.setLocation(priebeh.getX()+priebeh.getWidth(),priebeh.getY());
        shiftRowsOkno.setVisible(true);
        priebeh.dajFocus();
    }
    
    public static void pripravAddRoundKey()
    {
        addRoundKeyOkno.setLocation(priebeh.getX()+priebeh.getWidth(),priebeh.getY());
        addRoundKeyOkno.setVisible(true);
        priebeh.dajFocus();
    }
    public static void pripravMixColumns()
    {
        mixColumnsOkno.setLocation(priebeh.getX()+priebeh.getWidth(),priebeh.getY());
        mixColumnsOkno.setVisible(true);
        priebeh.dajFocus();
    }
    public static void pripravKeyExpansion()
    {
        keyExpansionOkno.setLocation(priebeh.getX()+priebeh.getWidth(),priebeh.getY());
        keyExpansionOkno.setVisible(true);
        priebeh.dajFocus();
    }
    
    public static void skryOkna()
    {
        hlavneOkno.setVisible(false);
        subBytesOkno.setVisible(false);
        shiftRowsOkno.setVisible(false);
    }
    
    /**
     * Jumps to slider position n. The current window is hidden first, and running animations are
     * passed to Animovanie.prerus. substep is set to 1, so the next dalsiFrame call animates
     * inside the chosen step instead of opening its window again; case 0 resets it to 0.
     */
    public static void skoc(int n)
    {
        aktualneOkno.setVisible(false);
        substep = 1;
        Animovanie.prerus();
        JLabel sipka = priebeh.vratSipku();
        switch(n)
        {
            case 0: 
            {
                // Resetting round, step and substep to 0 puts dalsiFrame back at the opening
                // key-expansion frame for the next run.
                round = 0;step = 0;substep = 0;
                hlavneOkno.setVisible(true);                
                priebeh.setVisible(false);
                aktualneOkno = hlavneOkno;
                break;
            }    
            case 1: {
                        round=0;
                        step=0;
                        sipka.setLocation(priebeh.poziciaSipky(0));
                        aktualneOkno = keyExpansionOkno;
                        pripravOkno();
                        break;
                                
                    }
            case 2: {
                        round=0;
                        step=1;
                        sipka.setLocation(priebeh.poziciaSipky(1));
                        aktualneOkno = addRoundKeyOkno;
                        addRoundKeyOkno.nastavHodnoty(stavy[0],roundKey[0]);
                        pripravOkno();
                        break;
                    }
            case 3: {
                        round=1;
                        step=0;
                        sipka.setLocation(priebeh.poziciaSipky(2));
                        aktualneOkno = subBytesOkno;
                        subBytesOkno.nastavHodnoty(stavy[1]);
                        pripravOkno();
                        break;
                    }  
            case 4: {
                        round=1;
                        step=1;
                        sipka.setLocation(priebeh.poziciaSipky(3));
                        aktualneOkno = shiftRowsOkno;
                        shiftRowsOkno.nastavHodnoty(stavy[2]);
                        pripravOkno();
                        break;
                    }  
            case 5: {
                        round=1;
                        step=2;
                        sipka.setLocation(priebeh.poziciaSipky(4));
                        aktualneOkno = mixColumnsOkno;
                        mixColumnsOkno.nastavHodnoty(stavy[3],stavy[4]);
                        pripravOkno();
                        break;
                    } 
            case 6: {
                        round=1;
                        step=3;
                        sipka.setLocation(priebeh.poziciaSipky(5));
                        aktualneOkno = addRoundKeyOkno;
                        addRoundKeyOkno.nastavHodnoty(stavy[4],roundKey[1]);
                        pripravOkno();
                        break;
                    }
            
                        
        }
        // Shows the round for cases 0 to 6. For positions 7 to 15 the blocks below set the label
        // again with their own round.
        priebeh.nastavKolo(round);
        // Example: n = 9 gives round 4, so the window gets stavy[14..17]. round then becomes 5,
        // which makes the next dalsiFrame animate round 5 and move the slider to 10.
        if ((n >= 7)&&(n <= 14)) 
        {
            round = n - 5;
            step = 0;
            priebeh.nastavKolo(round);
            Animovanie.pridaj(new ZmenaPozicie(sipka,priebeh.poziciaSipky(2),priebeh.poziciaSipky(5),1900,0));
            aktualneOkno = vysledkyOkno;
            vysledkyOkno.nastavHodnoty(stavy[(round - 1)*4+2],stavy[(round - 1)*4+3],stavy[(round - 1)*4+4],stavy[(round - 1)*4+5]);
            vysledkyOkno.animuj(round);
            pripravOkno();
            round++;
        }
        // Round 10 passes stavy[38], stavy[39], null in place of MixColumns, and stavy[40]. round
        // then becomes 11, which no branch of dalsiFrame handles, so later Ďalej presses change
        // nothing.
        if (n == 15)
        {
            round = 10;
            step = 0;
            priebeh.nastavKolo(round);
            Animovanie.pridaj(new ZmenaPozicie(sipka,priebeh.poziciaSipky(6),priebeh.poziciaSipky(8),1400,0));
            aktualneOkno = vysledkyOkno;
            vysledkyOkno.nastavHodnoty(stavy[(round - 1)*4+2],stavy[(round - 1)*4+3],null,stavy[(round - 1)*4+4]);
            vysledkyOkno.animuj(round);
            pripravOkno();
            round++;
        }
    }
    /**
     * Computes every intermediate block before anything is shown, so moving back and forth only
     * reads stored arrays and never reruns the cipher.
     */
    public static void zacniAnimaciu(int [] plain,int [] kluc)
    { 
        AES aes = new AES();       
        aes.setPlain(plain);
        aes.setKey(kluc);
        aes.keySchedule();
        roundKey = aes.vratRoundKeye();
        Funkcie.skopirujPole(stavy[0], aes.vratPlainText());
        // prvy round
        aes.addRoundKey(0);
        Funkcie.skopirujPole(stavy[1], aes.vratPlainText());
        // i runs over rounds 1 to 9: i = 0 fills slots 2 to 5 with round key 1, and i = 8 fills
        // slots 34 to 37 with round key 9.
        for(int i = 0 ; i < 9 ; i++)
        {
           aes.subByte();
           Funkcie.skopirujPole(stavy[i*4+2], aes.vratPlainText());
           aes.shiftRows();
           Funkcie.skopirujPole(stavy[i*4+3], aes.vratPlainText());
           aes.mixColumns();
           Funkcie.skopirujPole(stavy[i*4+4], aes.vratPlainText());
           aes.addRoundKey(i+1);
           Funkcie.skopirujPole(stavy[i*4+5], aes.vratPlainText());
        }
        // posledny round
        aes.subByte();
        // The final round skips mixColumns and applies round key 10, giving slots 38, 39 and 40.
        stavy[38] = aes.vratPlainText();
        aes.shiftRows();
        stavy[39] = aes.vratPlainText();
        aes.addRoundKey(10);
        stavy[40] = aes.vratPlainText();
        aktualneOkno = keyExpansionOkno;
        hlavneOkno.setVisible(false);
        priebeh.nastavSlider(1);
        priebeh.setVisible(true);
        // Centres an area 1100 by 600 on the screen: on a 1920-wide screen the left edge is (1920
        // - 1100) / 2 = 410.
        priebeh.setLocation((Funkcie.screenWidth() - 1100)/2,(Funkcie.screenHeight() - 600)/2);
        // This first call shows the key-expansion window only because round, step and substep are
        // 0, as they are at program start or after skoc(0).
        dalsiFrame();
    }
    
    
    public static void pripravHlavneOkno()
    {
            hlavneOkno.setVisible(true);
    }
    
    // Spustenie programu: animacna slucka na vlastnom vlakne a hlavne okno
    public static void main(String[] args)
    {
        new Thread(new Animovanie()).start();
        pripravHlavneOkno();
    }
    
    /**
     * Advances one frame. The first call in a step moves the arrow, moves the slider by one, swaps
     * windows and loads that step's arrays. Later calls pass the substep number to the window's
     * animuj until the step's last substep, which resets substep and moves to the next step or
     * round.
     */
    public static void dalsiFrame()
    {      
       JLabel sipka = priebeh.vratSipku();
       if (round == 0)  // prvy riadok
       {
         if (step == 0) //expansion
         {
             if (substep == 0)
             {
                 sipka.setLocation(priebeh.poziciaSipky(0));
                 keyExpansionOkno.nastavHodnoty(roundKey[0],roundKey[1]);
                 pripravKeyExpansion();
                 substep++;
             }
             else
             {
                 // Key expansion animates substeps 1 to 15: with the opening call that is sixteen
                 // calls before step becomes 1.
                 if (substep < 15) {Animovanie.dokonci();keyExpansionOkno.animuj(substep);substep++;}
                 else { Animovanie.dokonci();keyExpansionOkno.animuj(substep);substep = 0;step = 1;}
             }
         }
         else if (step == 1)
         {
                if (substep == 0) // prepni sa na step vyssie
                {
                    Animovanie.pridaj(new ZmenaPozicie(sipka,sipka.getLocation(),priebeh.poziciaSipky(1),500,0));
                    priebeh.posunSlider(1);
                    aktualneOkno = addRoundKeyOkno;
                    keyExpansionOkno.setVisible(false);
                    addRoundKeyOkno.nastavHodnoty(stavy[0],roundKey[0]);
                    pripravAddRoundKey();
                    substep++;
                }
                else 
                {
                    // AddRoundKey animates substeps 1 to 3, and after the third, round 1 begins at
                    // step 0.
                    if (substep < 3){Animovanie.dokonci();addRoundKeyOkno.animuj(substep);substep++;}
                    else {Animovanie.dokonci();addRoundKeyOkno.animuj(substep);substep = 0; step = 0; round = 1;}
                }
         }
       }
       else if (round == 1) //druhy
       {
            if (step == 0) //subbyte
            {
                 if (substep == 0) 
                    {
                        // If an animation is still running, this call only hands it to
                        // Animovanie.dokonci, and the step opens on the next call.
                        if (Animovanie.beziAnimacia()){Animovanie.dokonci();}
                        else        
                        {        
                        priebeh.nastavKolo(1);
                        Animovanie.pridaj(new ZmenaPozicie(sipka,sipka.getLocation(),priebeh.poziciaSipky(2),500,0));
                        priebeh.posunSlider(1);
                        aktualneOkno = subBytesOkno;
                        subBytesOkno.nastavHodnoty(stavy[1]);
                        addRoundKeyOkno.setVisible(false);
                        pripravSubBytes();
                        substep++;
                        }
                    }
                    else 
                    {
                        // SubBytes animates substeps 1 to 5; ShiftRows, MixColumns and the round 1
                        // AddRoundKey below use 1 to 6, 1 to 8 and 1 to 3.
                        if (substep < 5){Animovanie.dokonci();subBytesOkno.animuj(substep);substep++;}
                        else {Animovanie.dokonci();subBytesOkno.animuj(substep);substep = 0; step++;}
                    }
            }  
            else if (step == 1) // shiftrows
            {
                 if (substep == 0) 
                 {
                    if (Animovanie.beziAnimacia()){Animovanie.dokonci();}
                    else
                    {
                    Animovanie.pridaj(new ZmenaPozicie(sipka,sipka.getLocation(),priebeh.poziciaSipky(3),500,0));
                    priebeh.posunSlider(1);
                    aktualneOkno = shiftRowsOkno;
                    shiftRowsOkno.nastavHodnoty(stavy[2]);
                    subBytesOkno.setVisible(false);
                    pripravShiftRows();
                    substep++;
                    }
                }
                 else 
                 {
                        if (substep < 6){Animovanie.dokonci();shiftRowsOkno.animuj(substep);substep++;}
                        else {Animovanie.dokonci();shiftRowsOkno.animuj(substep);substep = 0; step++;}
                 }
            }
            else if (step == 2) // mixcolumns
            {
                 if (substep == 0) 
                    {
                        Animovanie.pridaj(new ZmenaPozicie(sipka,sipka.getLocation(),priebeh.poziciaSipky(4),500,0));
                        priebeh.posunSlider(1);
                        aktualneOkno = mixColumnsOkno;
                        mixColumnsOkno.nastavHodnoty(stavy[3],stavy[4]);
                        shiftRowsOkno.setVisible(false);
                        pripravMixColumns();
                        substep++;
                    }
                    else 
                    {
                        if (substep < 8){Animovanie.dokonci();mixColumnsOkno.animuj(substep);substep++;}
                        else {Animovanie.dokonci();mixColumnsOkno.animuj(substep);substep = 0; step++;}
                    }
            }
            else if (step == 3) // add round key
            {
                if (substep == 0) 
                {
                    if (Animovanie.beziAnimacia()){Animovanie.dokonci();}
                    else
                    {
                    Animovanie.pridaj(new ZmenaPozicie(sipka,sipka.getLocation(),priebeh.poziciaSipky(5),500,0));
                    priebeh.posunSlider(1);
                    aktualneOkno = addRoundKeyOkno;
                    addRoundKeyOkno.nastavHodnoty(stavy[4],roundKey[1]);
                    mixColumnsOkno.setVisible(false);
                    pripravAddRoundKey();
                    substep++;
                    }
                }
                 else 
                 {
                        if (substep < 3){Animovanie.dokonci();addRoundKeyOkno.animuj(substep);substep++;}
                        else {Animovanie.dokonci();addRoundKeyOkno.animuj(substep);substep = 0; step = 0; round = 2;}
                 }
            }
       }
       else if ((round > 1) && (round < 10)) // tretiu az decimu rundu 
       {
           // Rounds 2 to 9 each need one call per round once their window is open; a call made
           // while an animation runs only finishes it.
           if (Animovanie.beziAnimacia()) {Animovanie.dokonci();}
           else
           { 
             // Round 2 first opens vysledkyOkno with stavy[6..9] without animating or moving the
             // slider. substep stays 1 from then on, so later calls go straight to the branch that
             // animates a round.
             if ((round == 2) && (substep == 0))
             {
                 priebeh.nastavKolo(round);
                 sipka.setLocation(priebeh.poziciaSipky(2));
                 Animovanie.dokonci();
                 aktualneOkno = vysledkyOkno;
                 vysledkyOkno.nastavHodnoty(stavy[6],stavy[7],stavy[8],stavy[9]);
                 addRoundKeyOkno.setVisible(false);
                 pripravVysledky();
                 substep++;
             }
             else if (Animovanie.beziAnimacia()) {Animovanie.dokonci();}    
             else    {        
                    priebeh.nastavKolo(round);
                    // Example: round 3 loads stavy[10..13], animates it, sets round to 4 and moves
                    // the slider to 8, the position skoc maps to round 3.
                    Animovanie.pridaj(new ZmenaPozicie(sipka,priebeh.poziciaSipky(2),priebeh.poziciaSipky(5),1900,0));
                    vysledkyOkno.nastavHodnoty(stavy[(round - 1)*4+2],stavy[(round - 1)*4+3],stavy[(round - 1)*4+4],stavy[(round - 1)*4+5]);
                    vysledkyOkno.animuj(round);
                    round++;
                    priebeh.posunSlider(1);
            }
            }
       }
      else if (round == 10)
      {
                 // The final round gives vysledkyOkno null instead of a MixColumns block and the
                 // output in stavy[40]. round becomes 11 afterwards, which ends the frame
                 // sequence.
                 if (Animovanie.beziAnimacia()) {Animovanie.dokonci();}
                 else
                 {
                    priebeh.nastavKolo(round);
                    Animovanie.pridaj(new ZmenaPozicie(sipka,priebeh.poziciaSipky(6),priebeh.poziciaSipky(8),1400,0));
                    vysledkyOkno.nastavHodnoty(stavy[(round - 1)*4+2],stavy[(round - 1)*4+3],null,stavy[(round - 1)*4+4]);
                    vysledkyOkno.animuj(round);
                    round++;
                    priebeh.posunSlider(1);
                }
      }
    }
    
    
}
