package zenratix;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

public class Animovanie implements Runnable{

    private static ArrayList<Animacia> list = new ArrayList<Animacia>();
    
    // Pridanie zoznamu animacii.
    public static synchronized void pridaj(ArrayList<Animacia> nove){
        for(int i=0; i<nove.size(); i++){
            list.add(nove.get(i));
        }
    }
    
    // Pridanie jednej animacie.
    public static synchronized void pridaj(Animacia animacia){
        list.add(animacia);
    }
    
    // Vrati true ak bezi nejaka animacia, inak false.
    public static synchronized boolean beziAnimacia(){
        return !list.isEmpty();
    }
    
    // Preruse animacie. 
    public static synchronized void prerus(){
        for(int i=0; i<list.size(); i++){
            // Ended animations stay listed until the next vykonaj pass removes them, so
            // beziAnimacia stays true until then.
            list.get(i).ukoncena = true;
        }
    }
    
    public static synchronized void dokonci(){
        for(int i=0; i<list.size(); i++){
			list.get(i).meskanie = 0;
            // Sets every animation to its last frame index and removes its start delay.
            list.get(i).aktualny_frame = list.get(i).pocet_framov-1;
        }
    }
    
    // Vykona jeden cyklus cas, po ktorom sa vypocitaju hodnoty a vykresli v gui.
    public void vykonaj(){

        // Zvysit hodnoty animacie na dalsi cyklus.
        synchronized(Animovanie.class){
            for(int i=0; i<list.size(); i++){
                list.get(i).uprav_hodnoty();
                // Odstranenie ukoncenej animacie
                if(list.get(i).ukoncena){
                    list.remove(i);
                    // Step back after removal so the element that moved into index i is not skipped.
                    i--;
                }
            }
        }
        
        // Zaznamenanie zmien na obrazovke.
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                synchronized(Animovanie.class){
                    for(int i=0; i<list.size(); i++){
                        Animacia animacia = list.get(i);
                        animacia.uprav_gui();
                    }
                }
            }
        });
        
        // Cakanie
        try {
            // About 30 ms per frame, plus the time spent in uprav_hodnoty.
            TimeUnit.MILLISECONDS.sleep(30);
        } catch (InterruptedException ex) {}
    }

    
    // Spustenie animovania
    @Override
    public void run(){
        
        // Never returns, so this thread keeps running.
        while(true){
            
            vykonaj();

        }
    }
    
}
