package com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken

import androidx.appcompat.app.AppCompatActivity

/**
 * The memory-boost page (J05). Only the class is in the build so far (QuickenReminder names it);
 * its page, boost task and ads (NewQuickenBoostTask, QuickenAdListener, ...) join with the boost job.
 */
class NewQuickenActivity : AppCompatActivity()
