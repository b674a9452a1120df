/*
 * Shows the questions and answers for one help section as a vertical list whose answers open and
 * close on tap. The section is picked by matching the `type` string, and the matching branch fills
 * an in-memory list of title and description maps with fixed text. An unknown `type` makes the
 * host activity finish instead. The list is then handed to the inner adapter, which binds each map
 * to a row of `faq_layout` and keeps each row's open or closed state in its view holder. Every
 * entry starts closed after each bind.
 */
package com.fennetra.android.Fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennetra.android.R
import com.fennetra.android.databinding.FragmentInternalFaqBinding

/**
 * The fragment takes no constructor arguments and reads its section only from `type`, so the
 * fragment manager can re-create it with the default constructor. The `type` setter replaces the
 * whole arguments Bundle, so any other argument put there earlier is dropped. A fragment whose
 * arguments were never set reads `type` as an empty string, which no branch matches.
 */
class InternalFaqFragment : Fragment() {
    /**
     * Must be assigned before the view is created, because onCreateView reads it right away. It is
     * kept in the arguments, so a fragment the system re-creates shows the same section.
     */
    var type:String
        get() = arguments?.getString("type") ?: ""
        set(value) { arguments = Bundle().apply { putString("type", value) } }
    /**
     * Holds the binding from the latest onCreateView, which creates a new one on each call.
     * Reading it before the first onCreateView throws UninitializedPropertyAccessException, and in
     * the shown code only onCreateView reads it.
     */
    private lateinit var binding: FragmentInternalFaqBinding
    /**
     * Builds the whole screen in one pass: it inflates the layout, gives the list a layout
     * manager, fills the entries for the current `type`, then attaches the adapter. The entries
     * are built again on each call, so a re-created view gets the same rows from the section kept
     * in the arguments.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The view is inflated against the container without attaching, so the root gets its
        // layout params from it. The fragment manager attaches it after onCreateView returns.
        binding= FragmentInternalFaqBinding.inflate(inflater,container,false);
        val recyclerView=binding.internalFaqRecyclerView
        // A LinearLayoutManager built from a context only is vertical and not reversed. Rows
        // therefore run top to bottom in the order the entries are added to `list` below.
        recyclerView.layoutManager=LinearLayoutManager(context)
        // Each entry is a map with exactly the keys "title" and "description", which are the two
        // keys onBindViewHolder reads. Entries show in the order they are added. The list stays
        // empty when `type` matches no branch.
        val list=ArrayList<HashMap<String,String>>()
        // The match is on the exact, case-sensitive string, and there are twelve section keys. For
        // example, `type = "payment"` takes that branch and adds four entries. "Payment" or an
        // empty string falls through to `else`.
        when(type)
        {
                "fennetraAccount"->{
                    // `tmp` is pointed at a fresh map each time instead of being changed in place.
                    // The list holds references, so changing one shared map would make every row
                    // show the last question.
                    var tmp= hashMapOf("title" to "What is Quizora?","description" to "Quizora is one of the leading online Quiz gaming platforms in India. Quizora enables the users to earn winnings by using their skills and knowledge of online Quiz gaming.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "Why can’t I log in to my account?","description" to "The users may encounter signup problems due to various reasons. In case the user has forgotten his/her password, there’s a Forgot Password link available below the login option. By clicking on the Forgot Password link, the user will be taken to a new webpage, wherein the user can reset his/her password by entering his/her registered mobile number and Quizora will send an OTP. The user can enter the OTP sent by Quizora to reset his/her password.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "Can I have multiple accounts on Quizora?","description" to "Strictly No. A user is allowed to have only one account under its name with valid supporting documents on Quizora. Please refer T&Cs and Privacy Policy for further details.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "Can I update/edit my information?","description" to "The users can easily update/edit their information by logging into their Quizora accounts using their registered mobile number. After logging into their Quizora account the users can edit/update their information by clicking on ‘Edit Profile’ on the top right of the page. The users will be able to edit their basic information including city, state and address but the users won’t be allowed to change their mobile number, mobile number or unique name once registered with Quizora.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "I’m sure I’ve got the right username and password but I still can’t log in.","description" to "In case you are a registered and verified user of Quizora, and are using the correct registered mobile number but still can’t login into your Quizora account, please reach out to us via the Contact Us page.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "I don’t know much about general studies – can I still play?","description" to "The online quiz gaming services offered by Quizora are for everyone including those who don’t know much about general knowledge. So, yes, you can play even if you don’t know much about GK. But, we force you to not play and suggest you to not waste your money and time, because if you are not in touch with books then you could never win anything on Quizora.")
                    list.add(tmp)
                }
                "playOnFennetra"->{
                    // The parts joined with `+` become one string, and every `\n`, including those
                    // at the ends of the joined parts, shows as a line break in the description.
                    // That produces the numbered steps and the breaks inside them as laid out
                    // here.
                    var tmp= hashMapOf("title" to "How do I play on Quizora?","description" to "The users can avail the services offered by Quizora and play contest(s) organized on Quizora by simply registering/logging into their account. In order to play and avail the services provided, the user needs to follow these simple steps:\n1. Register/Login to Quizora\n2. Select the quiz you want to join and then click to join a contest.\n3. Join free or cash contests of your choice. Cash contests let you earn winnings and require a\n" +
                            "contest entry amount, for which we provide multiple payment methods such as Credit Cards,\n" +
                            "Debit Cards, Net banking, and different digital wallet services (Paytm, PhonePe, MobiKwik, etc.).\n" +
                            "4. After the beginning of the quiz you have to start answer the questions when quiz will start. Final\n" +
                            "marks, ranks, and winners are declared after the end of the quiz.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "When does Online Quiz Gaming start on Quizora?","description" to "Online Quiz gaming on Quizora are divided into two classes: Scheduled Quiz & Real-time Quiz. The Quiz in Scheduled Quiz comes with a deadline which is usually 5-minutes prior the beginning of the Quiz. These 5 minutes are for users in which users can relax their mind and be confident to boost the their morale.However, the quizzes in Real-time Quiz are not time-bounded and starts right then when given no. of contestant in contest(s) are matched.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "How can I change my unique name?","description" to "Quizora does not allow the users to change their unique names.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "How do I join multiple contests for the same quiz?","description" to "The users can join multiple contests by just select contest and join.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "How many contests can I join for a single quiz?","description" to "In a multiple battle quiz, a user can join unlimited contests if there is a sufficient amount available in his Quizora wallet when he tries to join contest.")
                    list.add(tmp)
                }
                "verification"->{
                    var tmp= hashMapOf("title" to "Is verification necessary to join contests on Quizora?","description" to "In order to join contests on Quizora, the users are required to verify their mobile number. However, the user will not be eligible for the cash bonus offered by Quizora to its new users. In addition, the user shall not be allowed for any withdrawal until and unless his/her account is verified by Quizora.")
                    list.add(tmp)
                    // The joined parts give four lines after the first paragraph: three numbered
                    // steps and a note, each starting after a `\n`.
                    tmp= hashMapOf("title" to "How do I get my Quizora account verified?","description" to "The account verification process of Quizora is very simple and a one-time process. In order to verify your account manually click on your Avatar face available at the top right corner, select My Profile from the drop-down menu and then click on the “Verify” button. Verify your account by following the below- mentioned steps:\n" +
                            "1. Enter your mobile number and then enter the OTP received on the mobile number in order to verify your mobile number.\n" +
                            "2. The second step of verification process at Quizora is the PAN card verification. In order to successfully verify your PAN card details, upload your PAN Card number, PAN Card image and other required details. After successfully uploading and entering the required details click on 'Save PAN Card”.\n" +
                            "3. After successfully submitting your PAN card details submit your bank account details for completing the verification process. PAN card and bank account details are verified on the very same day.\n" +
                            "Note: The Name on the PAN card and the image proof uploaded as required for Bank Account verification should match with each other. In addition to this, only original image of the PAN card is acceptable, we do not accept photocopies of PAN card for verification.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "Why do I need a PAN card on Quizora?","description" to "Quizora is an online Quiz gaming platform that enables its users to earn winnings by using their skills and knowledge. In order to make withdrawals from your Quizora account, it is mandatory to verify your PAN Card details with Quizora as a proof of identity. Also, as per government rules, TDS deduction is necessary as & when required at Quizora, therefore, we require a user’s PAN card.\n" +
                            "In an event the user does not have a PAN Card, he/she can still play on Quizora and the winning amounts will be deposited in the “Your Winnings” section of users’ Quizora User Account. Further, the user can withdraw the amount by applying for a PAN card in the meantime and verifying his/her PAN card details with Quizora.")
                    list.add(tmp)
                    // The last part ends in `\n`. The description therefore ends with a line
                    // break, and the open row with its wrapping height shows an empty line below
                    // the text.
                    tmp= hashMapOf("title" to "Why did my verification fail?","description" to "Your account verification with Quizora can fail because of many reasons which might include:\n" +
                            "1. You have not uploaded your PAN Card as an identity proof mandatorily required for verification.\n" +
                            "2. The PAN card number entered by you does not match with the PAN card details submitted at the time of verification request.\n" +
                            "3. Your name on the PAN card and on the bank account does not match.\n" +
                            "4. The IFSC code you have provided is either incorrect or does not belong to the bank branch mentioned for verification.\n" +
                            "5. The visibility or clarity factor of the documents uploaded by you is very low.\n" +
                            "6. The bank account number on the bank account proof uploaded by you for verification purpose does not match with the Bank account number entered by you in the verification request. In an event, if your verification request gets rejected and your verification fails you will be informed about the reason leading to verification failure which will be appearing on top of the verification page for your reference.\n")
                    list.add(tmp)

                }
                "payment"->{
                    var tmp= hashMapOf("title" to "How to add a credit/debit card to my Quizora account?","description" to "You can add a credit/debit card to your Quizora account by following a few simple steps. Click on ‘Add Cash’ tab, enter the amount you wish to add and select your payment gateway, select a card and enter your card details. Click on ‘Save & Proceed.’")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "Is it safe to enter my card details? Does Quizora save any of it?","description" to "Quizora uses secure and credible third-party payment gateways for transactions that use 3D secure authentication which ensures that it is safe to share your card details with Quizora. In addition, Quizora does not store any of your card information, including your CVV number.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "Can I add multiple credit/debit cards to My Account?","description" to "Yes, you can add numerous credit/debit cards to your account until and unless they have not expired.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "What type of cards can be saved/used?","description" to "You can use all major types of credit/debit cards including Visa, MasterCard, Maestro, etc.")
                    list.add(tmp)

                }
                "fennetraAccountBalance"->{
                    var tmp= hashMapOf("title" to "How do I check my Quizora account balance?","description" to "The users can check their Quizora account balance by clicking at the Your Account section available in the bottom bar, for a detailed account balance and most recent transactions on Quizora")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "What are the ways to add amount to your Quizora user account?","description" to "The users can add amount to their Quizora account by using various transaction methods such as Debit Card, Credit Card, Net banking and different digital wallet services (Paytm, PhonePe, MobiKwik, etc.). If the users have any query regarding adding amount to their Quizora User Account they can reach out to us via our Contact Us page.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "Is it safe to pay through your website?","description" to "Quizora uses verified third-party payment gateways that use various security checks in order to ensure that all the transactions on our website are completely safe and credible.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "How do I get through the payment gateway?","description" to "You don’t need to do anything special. we’ll take care of this during the payment process. & ensure you have a hassle-free experience.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "How do I get notification for my transaction?","description" to "Quizora sends you a Notification in the App along with an Order No. or a Transaction Id of your transaction.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "What if the payment is deducted from my card and not updated in the Quizora account?","description" to "This usually happens when there is a delay in communication among the parties involved in the transaction primarily from the bank’s end. In such an event the users can reach out to us via our Contact Us page with the screenshot of their card/bank statement affirming that there has been a deduction from the user’s card so that we can check and assist the users with their concerns and queries.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "How long does it take for my deposited amount to be credited into my User Account?","description" to "The account balance of your Quizora User Account will be updated immediately after you have made a deposit to your account. In case the balance in your Quizora account is not updated, immediately reach out to us via our Contact Us page.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "In what order does my Account Balance get utilized towards the contest entry amount for a cash contest?","description" to "Quizora, first of all, deducts the amount from your Unutilized account followed by your Cash Bonus account, and lastly from your Winnings account to cover the contest entry amount for any cash contest that you join.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "What is Cash Bonus? How can I get it?","description" to "The cash bonus offered by Quizora can be defined as an amount awarded to the users by Quizora under various schemes and promotions of Quizora. In addition, the users can receive a cash bonus when they join Quizora for the first time they join the platform.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "What if my transaction fails and the amount is deducted from my bank account?","description" to "In case you are carrying out a transaction on Quizora and your transaction fails due to certain circumstances and the amount is deducted from your bank account but is not added to your Quizora account. In such a case please contact the payment gateway you had used for carrying out the transaction. The transaction failure amounts are to be refunded by the payment gateways as we do not receive any payments in case of transaction failure. All your Transaction history (including but not limited to Amount Added, Winnings, League Joined, etc.) will only be available for the last 15 days. In case you’ve any query related to any of your transaction please reach our support team within 7 days of occurrence of the issue.")
                    list.add(tmp)
                }
                "contests"->{
                    var tmp= hashMapOf("title" to "What type of contests can I join?","description" to "The users using the services and Fun Features provided by Quizora can join various types of contests organized by quizora.example such as 2-member, 3-member, 5-member and 10-member contests (depending on the number of competitors in a contest). Further, the users can join cash contest(s) to earn winnings or they can join the practice contests for free to enhance their playing skills.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "What are public contests?","description" to "The public contests organized by Quizora are contests that are open to everyone. Any of the Quizora users can join the public contest(s) organized by Quizora and be eligible for winning the contest(s).")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "How do I join contests?","description" to "The users can easily join any of the contests organized by Quizora by just clicking on the ‘Join’ button below the specific contest, the user wishes to join.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "How do I know if a contest has a single winner or more than one winner?","description" to "The users can identify if a contest has a single winner or more than one winner by selecting the contest and clicking on the Winners option to view a detailed list of winners & the winnings for each rank.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "How many winners will be announced for contests with multiple winners?","description" to "The number of winners in the contest(s) organized by Quizora varies from one contest to the other. The number of winners to be declared in a contest will be disclosed to the users as soon as the contest is made available to join.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "How are the winnings distributed in case of multiple winners?","description" to "The users can check the distribution of winnings in case of “Multiple Winners” by clicking on the pre- defined number of winners below each of the contests. In an event, the winning amount is more than ₹10,000, there will be tax deductions according to the government taxation policies. The tax deduction in case of winnings worth more than ₹10,000 is done in case of single winning of the user with a single contest in a single quiz. In case the user wins more than ₹10,000 with multiple quizzes, then no deductions will be made.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "What if the contest doesn’t fill up with the required number of participants?","description" to "Quizora offers public leagues as confirmed as well as non-confirmed leagues on the platform. The confirmed leagues are the ones that are not cancelled even when they do not meet the pre-defined participant requirements, whereas non-confirmed leagues are cancelled due to unfilled spots. However, with the new no league cancellation feature, any contest meeting below conditions will be considered confirmed and will not be cancelled: Must have 10+ members Must have 80% participation.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "Can I join a contest in the middle of the quiz?","description" to "Strictly no, the users can’t join a contest in the middle of a quiz.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "How do you decide the winner of a contest?","description" to "The winner in a contest is decided on the basis of the aggregate a user scores. The user who scores the highest aggregate of scores on the basis of the performance is announced as the winner of a contest.")
                    list.add(tmp)

                }
                "markingSystem"->{
                    var tmp= hashMapOf("title" to "How will I score marks?","description" to "The users are awarded scores on the basis of the answered questions in quiz. Check out our ‘Marks System’ to know more about the marks.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "When do the marks get updated?","description" to "The final marks and your rank are calculated and updated after the completion of the quiz. The declaration of winners and distribution of winnings is accomplished only after the point verification on the part of Quizora.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "I have joined contest before the deadline, so why hasn’t I received any marks yet?","description" to "Marks are calculated after the completion of quiz, so when the quiz is not started till then all user has ‘0’ marks and #1 rank on the leaderboard. Thus, the marks are awarded only after the Completion of the live quiz.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "Which website do you refer to provide 100% accuracy of all the questions?","description" to "The questions are provided on the basis of information received from third-party sources. The third- party sources associated with Quizora are completely reliable such as governing bodies, to correct and verify the option & ensure accurate tabulation of marks. In addition, We provide options that are accepted by most researchers.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "What happens when there is a tie between users? How will you distribute the winnings?","description" to "In an event wherein there’s a tie between two or more users the winnings are distributed between the users equally.")
                    list.add(tmp)
                }
                "fennetraQuiz"->{
                    var tmp= hashMapOf("title" to "What is Quizora quiz?","description" to "Quizora quiz is a question and answer contest organized on Quizora mobile application. On an everyday basis, there will be multiple contests organized on platforms.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "How many questions will be there in one round of quiz?","description" to "There will be a total of 10 questions in each of the Real-time quiz contest. For each correct answer, the user will be awarded remaining timer seconds marks.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "How can I register for the Quiz Contest?","description" to "In order to register for the quiz contest, it is mandatory that you are an Indian citizen with at least 18- years of age, having a Quizora account. In case you don’t have a Quizora account, you can download the app, and sign-up with the platform by filling out a short form.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "What type of questions will be asked in the quiz?","description" to "There will be different types of question asked during the quiz contest. However, the questions will be based on the sports industry and a bit of Quiz.")
                    list.add(tmp)
                    // The first part holds the intro and step 1, and each later part carries one
                    // more step. The `\n` at the end of the third part splits step 3 across two
                    // lines.
                    tmp= hashMapOf("title" to "How do I play the Quiz on Quizora?","description" to "To play the quiz contest offered by Quizora on its platform, you need to follow the below steps:\n1. Download the Quizora application and register with the platform.\n" +
                            "2. Log-in to your Quizora account and select the quiz league you would like to join. You can choose from different types of contests based on entry fee amount, winning amount, number of participants etc.\n" +
                            "3. After choosing your contest, pay the pre-defined entry fee amount and start playing the quiz by\n" +
                            "answering the question shown on your mobile screens.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "What will happen if I lose my Internet Connectivity mid-way?","description" to "In an event, you lose your internet connectivity mid-way or get a call on your mobile device, the game will neither pause, nor you will be eliminated from the game. However, the timer for answering each question of the quiz shall continue to run, and you will lose the time and will not be allowed to participate in quiz further.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "What will happen if I quit the app?","description" to "In any such case, Quizora shall not be responsible. Further, if a user for some known/ unknown reason decides to quit the application in-between or gets disconnected due to internet connectivity, then user will not be allowed to join back the ongoing contest. Their rank will be calculated based on total attempted questions up to that given point of time.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "What if I exit the app during a quiz round?","description" to "In case you exit or close the app intentionally of by mistake during a quiz round, then, you shall be eliminated from the contest, and no entry fee refunds shall be made. In any such case, Quizora shall not be responsible.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "What will happen if I accidentally lock my phone screen during a quiz round?","description" to "If you accidentally lock your phone while participating in a quiz contest but stay on the application, then, the game shall resume from the exact marks. However, the timer shall continue to run. In any such case, Quizora shall not be responsible.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "What will I win if I play Quizora quiz?","description" to "The quiz contest on Quizora are offered on a play-to-play basis wherein the participants are required to pay a pre-defined amount as entry fee for joining a contest round. Any user winning the game shall win a pre-defined amount on the basis of its rank as a part of winnings.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "How are the contest winners chosen?","description" to "The winners of a contest are chosen on the basis of the number of right answers given and the time taken. Any individual with the highest number of right answers in the minimum time duration shall be announced as the winner for the contest round.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "How do I know if a contest has a single winner or more than one winner?","description" to "Each contest round has a pre-defined number of winners. You can know if a contest has a single winner or more than one winner by selecting the contest and clicking on the Winners option on the contest selection screen along with the winnings for each rank.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "What is there is a tie between two users?","description" to "In case there’s a tie between two users for a rank in terms of right questions answered, then the prize money for the particular rank & the immediate next rank shall be added & divided equally between the tied users. For instance, theirs is a tie between two players for Rank 2, then the prize money for Rank 2 & Rank 3 shall be added, and divided equally between them. Meanwhile, the next winner shall get prize money for Rank 4.")
                    list.add(tmp)
                }
                "cashPrizes"->{
                    var tmp= hashMapOf("title" to "How will I be informed if I win a Cash prize?","description" to "Quizora updates the final ranks and marks immediately at the end of every Quiz. In an event a user wins a cash prize post participating in a contest(s), the winnings amount will be credited automatically to the Quizora account wallet of the user.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "When will the winnings be distributed?","description" to "Quizora usually completes the process of winner declaration and distribution of winnings amount among the winners within few hours after the end of the quiz. Quizora team checks to ensure that correct marks have been rewarded to the users on the basis of there performance.")
                    list.add(tmp)
                }
                "withdrawals"->{
                    var tmp= hashMapOf("title" to "How do I withdraw winnings from my Quizora account?","description" to "The users are allowed to withdraw winnings from “My Winnings” section of their Quizora User Account, only after they successfully complete the verification process. The users can withdraw a minimum of ₹100 and a maximum of ₹10,000. Further, the withdrawal amount will be deposited to your bank accounts within a time period of 2-3 days.")
                    list.add(tmp)
                    // The five joined parts each end in `\n` except the last. The five fields show
                    // on separate lines with no trailing break.
                    tmp= hashMapOf("title" to "What bank account details do I need to provide for withdrawal/verification?","description" to "In order to successfully complete the withdrawal process, the user needs to provide certain information as a part of identity verification. The user needs to provide the following bank account details:\n" +
                            "1. Name of the bank\n" +
                            "2. Name of the branch\n" +
                            "3. Name of the account holder\n" +
                            "4. Account Number\n" +
                            "5. IFSC code")
                    list.add(tmp)
                }
                "legality"->{
                    var tmp= hashMapOf("title" to "Is the paid version of Online Quiz Gaming legal in India?","description" to "Yes, the paid version of Online Quiz Gaming Games is legal in India as it is considered to be a game of skills which is legal.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "Am I allowed to play if I’m under the age of 18?","description" to "Quizora does not allow any individual below the age of 18 to participate or use the services and Fun Features provided by Quizora.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "Do I have to pay taxes when I withdraw winnings to my bank account?","description" to "In an event, the Winning amount crosses the mark of ₹10,000, a tax of 30% is imposed on the amount which is paid off by Quizora by deducting the tax amount from the winnings. However, the users are provided TDS certificates in accordance to the Income Tax Act 1961. In addition, the users shall be responsible for payment of any other applicable tax, including (but not limited to), income tax, gift tax, etc. in respect of their winnings.")
                    list.add(tmp)
                }
                "tcAndPrivacyviolation"->{
                    var tmp= hashMapOf("title" to "What are the things that are neither allowed nor appreciated by the Quizora platform?","description" to "1. A single user cannot create multiple accounts on Quizora.\n" +
                            "2. Any user misusing his/her referral code by creating different fake accounts on Quizora in order to earn Cash Bonus.\n" +
                            "3. A user is not allowed to submit fake or some else’s documents.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "What happens if a single user uses various ids or create multiple accounts using his/her referral code in order to earn cash bonus?","description" to "In case, a user is using a single device for creating multiple accounts on Quizora, it should be ensured by the user that all the mandatory verification formalities including mobile, PAN card & Bank Account details verification has been done by the user for all the accounts created. Abiding by the said process will help such users, who create multiple accounts on a single device, in terms of smooth withdrawals on Quizora.")
                    list.add(tmp)
                    tmp= hashMapOf("title" to "What happens if someone converts or tries to convert cash bonus into winnings amount by activities that violate the FairPlay policy of Quizora?","description" to "In an event any user carries out activities that violate the Fair Play Policies of Quizora for converting cash bonus into winnings, Quizora shall block the user refraining him from using the services & Fun Features provided by Quizora alongside resetting the Quizora User Account value to “0” by deducting all the amount present in his/her Quizora User Account.")
                    list.add(tmp)
                }
                else -> {
                    // finish() only asks the host activity to close and returns at once, so this
                    // method carries on. It still builds an adapter over the empty list and
                    // returns the root view, because onCreateView must hand back a view either
                    // way. The whole activity closes, not just this fragment.
                    requireActivity().finish()
                }
        }

        // The list is complete before the adapter is made, so no change notification is needed
        // afterwards. The adapter gets a reference to this same list, not a copy. requireContext()
        // throws only when the fragment is not attached, and it is attached while its view is
        // being created.
        val adapter=InternalFaqAdapter(requireContext(),list)
        // Setting the adapter after the layout manager lets the RecyclerView lay out its first
        // rows as soon as it is measured.
        binding.internalFaqRecyclerView.adapter=adapter;


        // The root belongs to the binding made at the top of this call, which is the same view
        // whose RecyclerView was set up above.
        return binding.root
    }



    /**
     * Draws one row of `faq_layout` per map in `list`, using the context it is given for
     * inflation. Being an inner class, each instance also keeps a reference to the enclosing
     * fragment. The rows have a single view type, and the adapter reads only the "title" and
     * "description" keys of each map.
     */
    inner class InternalFaqAdapter(private val context: Context, private val list:ArrayList<HashMap<String,String>>):RecyclerView.Adapter<InternalFaqAdapter.CustomViewHolder>() {

        /**
         * Finds the four row views once, when the holder is created, so each bind only sets text
         * and heights without searching the view tree. It also carries the row's open or closed
         * flag, which belongs to the holder and not to a list position.
         */
        inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * 0 means the answer is hidden and 1 means it is shown. The click listener flips it, and
         * each bind sets it back to 0. Because the flag lives on the holder, an entry scrolled
         * away and bound again comes back closed.
         */
        var openclose=0
            val title: TextView
            val description: TextView
            val button:ImageButton
            /**
             * The view with id `divider` is typed as LinearLayout here. If the layout gives that
             * id to another kind of view, the lookup throws ClassCastException when the holder is
             * created.
             */
            val ll:LinearLayout
            /**
             * All four ids must exist in `faq_layout`. The properties are non-null, so a missing
             * view fails when the holder is built, not later during a bind.
             */
            init {
                  title=itemView.findViewById(R.id.faqTitle)
                  description=itemView.findViewById(R.id.faqDescription)
                  button=itemView.findViewById(R.id.btnCollapseExpand)
                ll=itemView.findViewById(R.id.divider)
            }
        }

        /**
         * `viewType` is not used because every row is the same `faq_layout`.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InternalFaqAdapter.CustomViewHolder {
            // The row is inflated against `parent` so it gets RecyclerView layout params, but it
            // is not attached, because the RecyclerView adds rows itself and would fail on a row
            // that already has a parent.
            val itemView=LayoutInflater.from(context).inflate(R.layout.faq_layout,parent,false)

            return CustomViewHolder(itemView)
        }

        /**
         * Fills the row from the map at `position` and sets it to the closed state. It then
         * installs the tap handler that toggles between closed and open.
         */
        override fun onBindViewHolder(holder: InternalFaqAdapter.CustomViewHolder, position: Int) {

            // Indexing a map by a missing key gives null. TextView shows null as empty text, so a
            // map without "title" gives a blank title instead of an error.
            holder.title.text=list.get(position)["title"]
            holder.description.text=list.get(position)["description"]
            // A recycled holder may still be expanded from its last entry, so each bind starts collapsed.
            holder.openclose=0
            // Height 0 hides the divider. Its layout params already exist because the view came
            // from the inflated layout, so they can be changed in place.
            holder.ll.layoutParams.height=0
            // A height of 0 hides the answer while the title and arrow stay visible. This is the
            // closed state that the tap handler's second branch also returns to.
            holder.description.layoutParams.height=0
            // Changing a layout params field does not trigger a new layout by itself. This request
            // makes the new heights take effect when the row is next laid out.
            holder.description.requestLayout()
            // The down arrow marks a closed row. The tap handler swaps it for the up arrow when
            // the row opens.
            holder.button.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)

            // setOnClickListener replaces the listener from any earlier bind of this holder. The
            // lambda reads `holder.openclose` when the tap happens, so it acts on the holder's
            // current state, not on the state at bind time.
            holder.button.setOnClickListener {
                // Flag 0 (closed) takes the open branch and 1 takes the close branch. For example,
                // a fresh row has flag 0: the first tap sets it to 1 and shows the answer, and the
                // second tap sets it back to 0 and hides it.
                if(holder.openclose==0)
                {
                    holder.openclose=1
                  // The layout pass that requestLayout schedules runs only after this listener
                  // returns. The height set on the next line is therefore already in place when
                  // the pass measures the divider.
                  holder.ll.requestLayout()
                   // LayoutParams height is in pixels, so the open divider is 10 px tall whatever
                   // the screen density.
                   holder.ll.layoutParams.height=10
                 holder.description.requestLayout()
                    // WRAP_CONTENT lets the description measure to its full text, including any
                    // line breaks in it, so multi-step answers show completely.
                    holder.description.layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT
                    // The up arrow marks an open row, which the next tap will close.
                    holder.button.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
                }
                else
                {
                    // This branch restores exactly the heights and arrow that onBindViewHolder
                    // sets. A row closed by a tap therefore looks the same as one freshly bound.
                    holder.openclose=0
                    holder.ll.requestLayout()
                    holder.ll.layoutParams.height=0
                    holder.description.requestLayout()
                    // Back to 0, so the answer is hidden again and the row shrinks to its title
                    // line on the next layout pass.
                    holder.description.layoutParams.height= 0
                    holder.button.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
                }
            }

        }

        /**
         * The count comes from `list` as it is now. When `type` matched no branch, this is 0 and
         * the RecyclerView shows no rows.
         */
        override fun getItemCount(): Int {
            return list.size
        }
    }

}
