package zenratix;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.ArrayList;

public class Funkcie {
    
    // Vygeneruje permutaciu cisie a vrati zoznam
    public static ArrayList<Integer> permutacia(int n){
        ArrayList<Integer> vystup = new ArrayList<Integer>(16);
        
        // Generovaie nahodnych cisel
        int nahodne = 0;
        
        for(int i=0; i<n; i++){
            do{
                nahodne = (int)(Math.random()*n);
            } while (vystup.contains(nahodne));
            
            vystup.add(nahodne);
        }
        
        return vystup;
    }
    
    // Vrati poziciu buniek, ktore sa maju presunut
    public static Point zisti_poziciu(int n, int id){
        Point poz = new Point();
        
        // Ak id=0, tak je to ljava strana
        if(id==0){
            // Column-major 46-pixel grid; n=5 with id 0 gives (168, 156), and any other id shifts
            // it to start at x=340.
            poz.setLocation(n/4 * 46 + 122, n%4 * 46 + 110);
        }else{
            poz.setLocation(n/4 * 46 + 340, n%4 * 46 + 110);
        }
        
        return poz;
    }
    
    // OR bajtu s hodnotou 0x100, odrezanie prvej cifry a vratenie stringu
    public static String toHex(int n){
        // Works for 0..255: 0x0A gives 0x10A, then "10a", then "0A". The set bit keeps the leading
        // zero.
        return Integer.toHexString(0x100 | n).substring(1).toUpperCase();
    }
    
    // Overuje a vrati korektnost zadenej hex hodnoty
    public static String overHexa(String s){

        String vystup = null;
        s = s.toUpperCase();

        // Doplni nulu ak uzivatel vlozi iba cislo
        if(s.length()==1 && 
                ( (s.codePointAt(0)>=48) & (s.codePointAt(0)<=57) 
                | (s.codePointAt(0)>=65) & (s.codePointAt(0)<=70) )){
            
            vystup = "0" + s;
        

        //  Zisti, či sú obe pismena z intervalu
        }else if(s.length()==2 
                && ( (s.codePointAt(0)>=48) & (s.codePointAt(0)<=57) 
                | (s.codePointAt(0)>=65) & (s.codePointAt(0)<=70) ) 
                && ( (s.codePointAt(1)>=48) & (s.codePointAt(1)<=57)
                | (s.codePointAt(1)>=65) & (s.codePointAt(1)<=70) )){
            
            vystup = s;
        }

        return vystup;
    }
    
    public static int screenWidth() {
        Toolkit toolkit =  Toolkit.getDefaultToolkit ();
        Dimension scrnsize = toolkit.getScreenSize();
        return (int)scrnsize.getWidth();
    }
 
    public static int screenHeight() {
        Toolkit toolkit =  Toolkit.getDefaultToolkit ();
        Dimension scrnsize = toolkit.getScreenSize();
        return (int)scrnsize.getHeight();
    }
    
    // Vypise riadok pola na obrazovku
    public static void vypisPole(int[] a){
        for(int i=0; i<a.length; i++){
            System.out.print(Funkcie.toHex(a[i]) + ", ");
        }
    }
    
    // Vypise dvojrozmerne pole na obrazovku
    public static void vypisPole(int[][] a){
        for(int i=0; i<a.length; i++){
            System.out.print(i + ".riadok: ");
            vypisPole(a[i]);
            System.out.println("");
        }
    }
    
    // Skopiruje hodnoty do predvytvoreneho pola
    public static void skopirujPole(int[][] a, int[][] b){
        // Copies b into a, so a must be at least as large. Every row of b is taken to be as long
        // as b[0]. An empty b copies nothing.
        for(int i=0; i<b.length; i++){
            for(int j=0; j<b[0].length; j++){
                a[i][j] = b[i][j];
            }
        }
    }
}
